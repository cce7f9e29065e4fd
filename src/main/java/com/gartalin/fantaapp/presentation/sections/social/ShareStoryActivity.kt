/*
 * Shows the share-story explanation with a share button and a close button, both handed to
 * ShareStoryClickHandler under different numeric kinds. Three LiveData observers wrap further
 * handler kinds. When request 7 returns, onActivityResult calls shareInstagramStory on the team
 * view model.
 */
package com.gartalin.fantaapp.presentation.sections.social

import android.content.Intent
import android.graphics.PorterDuff
import android.text.method.ScrollingMovementMethod
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.ui.binding.ShareStoryBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ranking3.RankingViewModel
import team.TeamViewModel
import app.util.TextFormatter
import app.share2.FunctionObserver
import app.share2.ShareStoryClickHandler

class ShareStoryActivity : BaseActivity<ShareStoryBinding>(ShareStoryBinding::inflate) {

    /**
     * Both view models are scoped to this activity and survive configuration changes.
     */
    val shareViewModel by viewModels<TeamViewModel>()
    val rankingViewModel by viewModels<RankingViewModel>()

    override fun setupContent() {
        binding.shareBtn.clickListener { ShareStoryClickHandler(this, 3)(it) }
        binding.closeIv.clickListener { ShareStoryClickHandler(this, 4)(it) }
        binding.bodyTv.text = TextFormatter.getHtmlText(getString(R.string.share_story_body))
        // Lets the body text scroll within its own bounds.
        binding.bodyTv.movementMethod = ScrollingMovementMethod()

        // These observers form a chain: the share button loads the ranking, the ranking opens the
        // Instagram story (request 7), its return posts the story bonus, the bonus reloads the
        // team, and the reloaded team closes this screen.
        rankingViewModel.getInfoTeamRanking.observe(this, FunctionObserver(ShareStoryClickHandler(this, 2)))
        // observe(this) delivers only while the activity is started and detaches when it is
        // destroyed.
        shareViewModel.shareInstagramStory.observe(this, FunctionObserver(ShareStoryClickHandler(this, 0)))
        shareViewModel.getMyTeam.observe(this, FunctionObserver(ShareStoryClickHandler(this, 1)))

        binding.shareBtn.changeBackgroundTintByTheme()
    }

    override fun onDarkModeEnabled() {
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // resultCode and data are ignored, so any return from request 7, including a cancel,
            // triggers this call.
            7 -> shareViewModel.shareInstagramStory()
        }
    }
}
