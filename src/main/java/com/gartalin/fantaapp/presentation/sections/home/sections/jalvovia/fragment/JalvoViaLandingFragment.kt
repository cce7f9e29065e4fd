/*
 * Shows a landing screen whose description is rendered from an HTML-formatted string resource and
 * whose start button hands the click to ActionHandler with kind 6. Building the views also stores
 * GUESS_LANDING as true, so the landing counts as seen once it has been displayed, even if the
 * button is never pressed.
 */
package com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.fragment

import android.view.View
import app.campaigns.ActionHandler
import app.share.BindingFragment
import com.aloiadavide.fonefantasy.R
import app.constants.PreferenceKeys
import app.ui.helpers.clickListener
import jalvovia.LandingJalvoViaBindingInflater
import app.util.SharedPrefUtil
import app.util.TextFormatter
import app.ui.binding.LandingJalvoViaBinding

class JalvoViaLandingFragment : BindingFragment<LandingJalvoViaBinding>(
    LandingJalvoViaBindingInflater
) {

    companion object {
        const val TAG = "JalvoViaLandingFragment"

        @JvmStatic
        fun newInstance() = JalvoViaLandingFragment()
    }

    override fun initViews() = with(binding) {
        startBtn.clickListener(::onStartBtnClick)
        SharedPrefUtil.with().save(PreferenceKeys.GUESS_LANDING, true)
        descriptionTv.text = TextFormatter.getHtmlText(getString(R.string.guess_podium_landing_description,))
    }

    private fun onStartBtnClick(view: View) {
        ActionHandler(this, 6).invoke(view)
    }

}
