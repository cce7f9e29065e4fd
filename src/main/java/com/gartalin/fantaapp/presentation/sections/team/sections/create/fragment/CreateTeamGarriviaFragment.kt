/*
 * Shows the session's garrivia, except the captain, as a paged card carousel with a dots
 * indicator, and passes continue-button clicks to ActionHandler. setupViewPager reads TeamSession
 * and builds a fresh adapter each time it runs. updateAfterResult calls it again, so the pager
 * reflects the session after a result comes back. One page-change callback is kept in a field, and
 * each setup unregisters the previous one before registering its replacement, so repeated setups
 * do not stack listeners.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment

import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.garrivia.GarriviaPagerAdapter
import android.content.res.Resources
import app.campaigns.ActionHandler
import app.config.TeamSession
import app.share.BindingFragment
import app.ui.binding.CreateTeamGarriviaBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.removeOverScroll
import androidx.core.content.ContextCompat
import league.dashboard.CardPageTransformer
import presentation.createteam.garrivia.GarriviaBindingInflater
import presentation.createteam.garrivia.GarriviaPageChangeListener

class CreateTeamGarriviaFragment :
    BindingFragment<CreateTeamGarriviaBinding>(GarriviaBindingInflater) {

    companion object {
        const val TAG: String = "CreateTeamGarriviaFragment"
    }

    private var pageChangeCallback: GarriviaPageChangeListener? = null

    override fun initViews() {
        binding.continueButton.clickListener { ActionHandler(this, 19).invoke(it) }
        setupViewPager()
    }


    override fun loadThemeColor() {
        super.loadThemeColor()

        binding.continueButton.changeBackgroundTintByTheme()

        // themeColor is passed to ContextCompat.getColor, so it must be a colour resource id;
        // selected and unselected dots get the same colour.
        val color = ContextCompat.getColor(requireContext(), themeColor)
        binding.dotsIndicator.dotsColor = color
        binding.dotsIndicator.selectedDotColor = color
    }

    fun setupViewPager() {
        binding.viewPager.apply {
            // Children are not clipped to the pager or its padding, so neighbouring cards can be
            // drawn beside the current one; offscreenPageLimit 5 keeps up to five pages on each
            // side laid out.
            clipChildren = false
            clipToPadding = false
            offscreenPageLimit = 5
        }

        val garriviaList = TeamSession.getAllGarriviaExceptedCaptain()
        val garriviaPagerAdapter = GarriviaPagerAdapter(garriviaList)
        binding.viewPager.adapter = garriviaPagerAdapter

        binding.viewPager.removeOverScroll()

        val compositePageTransformer = CompositePageTransformer()
        // The margin is 1 times the system display density truncated to an integer, so density
        // 2.75 gives 2 px and density 0.75 gives 0 px.
        compositePageTransformer.addTransformer(MarginPageTransformer(1 * Resources.getSystem().displayMetrics.density.toInt()))
        compositePageTransformer.addTransformer(CardPageTransformer(1))

        binding.viewPager.setPageTransformer(compositePageTransformer)
        binding.dotsIndicator.attachTo(binding.viewPager)
        // Drops the callback from any earlier setup before the new one is created, because the
        // adapter that callback holds has just been replaced.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        val callback = GarriviaPageChangeListener(
            garriviaPagerAdapter,
            this
        )
        pageChangeCallback = callback
        binding.viewPager.registerOnPageChangeCallback(callback)
    }

    override fun updateAfterResult() {
        super.updateAfterResult()
        setupViewPager()
    }
}
