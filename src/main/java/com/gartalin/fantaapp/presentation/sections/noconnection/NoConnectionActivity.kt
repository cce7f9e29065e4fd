/*
 * Shows the no-connection screen and registers a back-press callback with this activity as
 * lifecycle owner, so the dispatcher only runs it while the activity is started; both theme hooks
 * do nothing.
 */
package com.gartalin.fantaapp.presentation.sections.noconnection

import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.ui.binding.NoConnectionBinding
import noconnection.NoConnectionBackCallback
import team.bindings.NoConnectionBindingInflater

class NoConnectionActivity : BaseActivity<NoConnectionBinding>(NoConnectionBindingInflater) {
  override fun setupContent() {
    backPressedCallback = NoConnectionBackCallback(true)
    onBackPressedDispatcher.addCallback(this, backPressedCallback!!)
  }

  override fun onDarkModeEnabled() {
  }

  override fun onLightModeEnabled() {
  }
}
