/*
 * Shows the ranking stored in RankingManager.rankingShowed as a vertical list of teams, with a
 * search box that filters the rows and a back button. setupContent builds DetailRankingAdapter
 * from RankingManager.getTeamList and routes the query listener, the back click and the team info
 * LiveData through RankingActionHandler instances told apart by an integer mode. It then sets the
 * title from the intent extras. It scrolls to the user's own row when that row is within
 * AppConfig.numberToShow, and shows an alert when the user's team ranks beyond that limit.
 */
package com.gartalin.fantaapp.presentation.sections.ranking.activity

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.ranking.RankingActionHandler
import app.ranking.RankingObserverWrapper
import app.ranking.RankingQueryListener
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.ranking.Ranking
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.google.gson.Gson
import app.ui.binding.ActivityRankingClassificationBinding
import app.ui.helpers.clickListener
import app.ui.helpers.isDarkMode
import app.ui.helpers.smoothSnapToPosition
import app.config.AppConfig
import app.config.RankingManager
import app.ranking4.DetailRankingAdapter
import app.util.AlertDialogs
import app.util.TextFormatter
import app.ranking3.RankingViewModel

class RankingActivity : BaseActivity<ActivityRankingClassificationBinding>(ActivityRankingClassificationBinding::inflate) {

    val viewModel by viewModels<RankingViewModel>()
    lateinit var rankingShowed: Ranking
    lateinit var adapter: DetailRankingAdapter
    var savedQuery = ""
    var currentQuery = ""

    override fun setupContent() {
        // Fails fast when no ranking was stored in RankingManager, because every later step reads
        // from rankingShowed.
        rankingShowed = RankingManager.rankingShowed ?: throw IllegalStateException("Ranking data is not initialized. Please ensure that rankingShowed is set before proceeding.")

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The team list is forced non-null with !!, so a ranking without a team list crashes here.
        adapter = DetailRankingAdapter(
            RankingManager.getTeamList(rankingShowed)!!,
            rankingShowed,
            isDarkMode(),
            RankingActionHandler(this, 0)
        )

        binding.itemsContainerRv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.itemsContainerRv.adapter = adapter
        binding.itemsContainerRv.layoutManager = linearLayoutManager
        // Typing or submitting filters the rows by team name.
        binding.finderSv.setOnQueryTextListener(RankingQueryListener(this))
        // Expanding the search box hides the title so the box can use the toolbar space, and
        // closing it shows the title again.
        binding.finderSv.setOnSearchClickListener { binding.titleTv.visibility = View.GONE }
        binding.finderSv.setOnCloseListener {
            binding.titleTv.visibility = View.VISIBLE
            // Returning false lets the SearchView still run its own default close handling.
            false
        }
        // Back (1) and the team info state (2) go to RankingActionHandler.
        binding.backIv.clickListener(RankingActionHandler(this, 1))
        viewModel.getInfoTeamRanking.observe(this, RankingObserverWrapper(RankingActionHandler(this, 2)))

        // The extras are forced non-null, so the activity must be started with a bundle that holds
        // TITLE_RANKING_ACTIVITY.
        val bundle = intent.extras!!
        binding.titleTv.text = bundle.getString(TITLE_RANKING_ACTIVITY)

        // scrollo verso la mia posizione
        if (RankingManager.getMyPosition(rankingShowed) >= 0 && RankingManager.getMyPosition(rankingShowed) <= AppConfig.numberToShow)
            // The snap only runs for positions from 0 to numberToShow inclusive; for example, with
            // numberToShow 50, position 12 scrolls to row 12, while a negative position or 51
            // leaves the list at the top.
            binding.itemsContainerRv.smoothSnapToPosition(RankingManager.getMyPosition(rankingShowed))

        if (RankingManager.getMyTeam(rankingShowed) != null) {
            // This reads the team's own position field rather than getMyPosition, and that value
            // is forced non-null.
            val position = RankingManager.getMyTeam(rankingShowed)?.position!!
            if (position > AppConfig.numberToShow)
                // For example, with numberToShow 50 and position 51, the alert opens with 50
                // inserted into its body text; its close callback does nothing beyond dismissing.
                AlertDialogs.showCustomAlert(
                    this,
                    R.drawable.ic_alert_ranking,
                    TextFormatter.getHtmlText(getString(R.string.alert_ranking_sorry)),
                    TextFormatter.getHtmlText(getString(R.string.alert_ranking_sorry_body, AppConfig.numberToShow)),
                    R.string.alert_ranking_button_close,
                    continueCallback = { }
                ).show()
        }
    }

    override fun onDarkModeEnabled() {
        // MULTIPLY tints the back icon white on dark backgrounds and app_fantasy_dark in
        // onLightModeEnabled.
        binding.backIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        binding.backIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
    }

    companion object {
        const val TAG = "RankingActivity"
        /**
         * This is the intent extra key that setupContent reads to set the title text.
         */
        const val TITLE_RANKING_ACTIVITY = "title"
    }
}
