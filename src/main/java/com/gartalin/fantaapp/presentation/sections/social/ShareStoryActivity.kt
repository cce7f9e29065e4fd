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

class ShareStoryActivity : BaseActivity<ShareStoryBinding>(ShareStoryBinding::inflate) {

    private val shareViewModel by viewModels<TeamViewModel>()
    private val rankingViewModel by viewModels<RankingViewModel>()

    override fun setupContent() {
        binding.shareBtn.clickListener { shareViewModel.shareInstagramStory() }
        binding.closeIv.clickListener { finish() }
        binding.bodyTv.text = TextFormatter.getHtmlText(getString(R.string.share_story_body))
        // Lets long body text scroll inside its view.
        binding.bodyTv.movementMethod = ScrollingMovementMethod()

        // Every emitted intent is launched as it is.
        shareViewModel.shareInstagramStory.observe(this) { intent ->
            startActivity(intent)
        }
        // These observers form a chain: getMyTeam leads to a ranking lookup, and that result calls
        // shareInstagramStory again.
        shareViewModel.getMyTeam.observe(this) { team ->
            rankingViewModel.getInfoTeamRanking(team)
        }
        rankingViewModel.getInfoTeamRanking.observe(this) {
            shareViewModel.shareInstagramStory()
        }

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

        // Request code 7 retries the share after the launched activity returns, whatever the
        // result code. Other codes are ignored.
        when (requestCode) {
            7 -> shareViewModel.shareInstagramStory()
        }
    }
}
