/*
 * Shows one league's team ranking in a swipeable list, titled with the league name. It reads the
 * league id, name, admin flag and owner team id from the launching intent's extras. Rows come from
 * LeagueState's ranking at setup time. Swipes go to SwipeToDeleteCallback, and the view model's
 * removeFromLeague LiveData is handled by LeagueDetailInfoListener kind 2. The back icon and share
 * button use the same listener with kinds 0 and 1. The activity is started for a result with code
 * 15. When a child activity returns OK for request 14, it passes OK up to its own caller and
 * finishes.
 */
package com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.config.LeagueState
import app.ui.helpers.clickListener
import league.LeagueDetailBackCallback
import app.league.ui.LeagueDetailInfoListener
import app.league.ui.ObserverFunctionAdapter
import app.league.ui.LeagueDetailRankingInflater
import app.league.ui.SwipeToDeleteCallback
import app.ranking4.LeagueTeamRankingAdapter
import app.ui.binding.LeagueDetailRankingBinding
import app.league2.LeagueViewModel

class LeagueDetailInfoActivity :
    BaseActivity<LeagueDetailRankingBinding>(LeagueDetailRankingInflater) {

    val viewModel: LeagueViewModel by viewModels()
    lateinit var adapter: LeagueTeamRankingAdapter
    /**
     * These defaults stay in place when the intent has no extras or a key is missing, so leagueId
     * can remain an empty string.
     */
    var leagueId = ""
    var isAdmin = false
    private var leagueName = ""
    var ownerTeamId = ""
    var selectedPosition = -1
    var extras: Bundle? = null

    companion object {
        @JvmStatic
        fun start(activity: Activity, flag: Int? = null, extras: Bundle? = null) {
            val intent = Intent(activity, LeagueDetailInfoActivity::class.java).apply {
                flag?.let {
                    addFlags(it)
                }
                extras?.let {
                    putExtras(it)
                }

            }
            activity.startActivityForResult(intent, 15)
        }
    }

    override fun setupContent() {
        val layoutManager = LinearLayoutManager(this)
        // The adapter reads LeagueState's team ranking as it stands at this point. Row clicks
        // do nothing.
        adapter = LeagueTeamRankingAdapter(LeagueState.getRankingTeamLeague().toMutableList(), itemClickListener = { })
        binding.itemsContainerRv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.itemsContainerRv.adapter = adapter
        binding.itemsContainerRv.layoutManager = layoutManager
        // Swipe handling is attached after the adapter and layout manager are set on the same
        // RecyclerView.
        val itemTouchHelper = ItemTouchHelper(SwipeToDeleteCallback(this))
        itemTouchHelper.attachToRecyclerView(binding.itemsContainerRv)

        setupClickListeners()
        extras = intent.extras

        if (extras != null) {
            leagueName = extras?.getString("nameLeague") ?: ""
            leagueId = extras?.getString("idLeague") ?: ""
            // getBoolean already returns false for a missing key.
            isAdmin = extras?.getBoolean("isAdmin") ?: false
            ownerTeamId = extras?.getString("ownerTeamId") ?: ""
            binding.titleTv.text = leagueName
        }

        // The white back-icon tint is applied at setup whatever mode is active; later mode
        // callbacks can switch it.
        onDarkModeEnabled()
        setupClickListeners()
        // The removal state is handled by LeagueDetailInfoListener kind 2.
        viewModel.removeFromLeague.observe(this, ObserverFunctionAdapter(LeagueDetailInfoListener(this, 2)))
        backPressedCallback = LeagueDetailBackCallback(this@LeagueDetailInfoActivity)
        onBackPressedDispatcher.addCallback(this@LeagueDetailInfoActivity, backPressedCallback!!)
    }

    override fun onDarkModeEnabled() {
        binding.backIv.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.MULTIPLY
        )
    }

    override fun onLightModeEnabled() {
        binding.backIv.setColorFilter(
            ContextCompat.getColor(this, R.color.app_fantasy_dark),
            PorterDuff.Mode.MULTIPLY
        )
    }

    private fun setupClickListeners() {
        with(binding) {
            backIv.clickListener(LeagueDetailInfoListener(this@LeagueDetailInfoActivity, 0))
            shareBtn.clickListener(LeagueDetailInfoListener(this@LeagueDetailInfoActivity, 1))
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // For example, request 14 with RESULT_OK closes this screen and reports OK. Request 14
        // with RESULT_CANCELED, or any other request code, leaves it open.
        if (requestCode == 14 && resultCode == Activity.RESULT_OK) {

            // An empty Intent is sent, so the caller gets only the result code and no extras.
            setResult(Activity.RESULT_OK, Intent())
            finish()

        }
    }

}
