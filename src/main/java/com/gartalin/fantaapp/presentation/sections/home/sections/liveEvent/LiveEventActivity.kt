/*
 * Hosts a web view that loads the live section's URL from AppConfig, with a loader shown during
 * setup and a toolbar tinted by theme. The back icon finishes at once, while system back goes
 * through LiveEventBackCallback, kept in backPressedCallback. The light and dark mode hooks do
 * nothing here.
 */
package com.gartalin.fantaapp.presentation.sections.home.sections.liveEvent

import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.config.AppConfig
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.showLoader
import liveevent.LiveEventBackCallback
import app.liveevent.LiveEventBindingFactory
import app.liveevent.LiveEventChromeClient
import liveevent.LiveEventWebViewClient
import app.ui.binding.LiveEventBinding

class LiveEventActivity : BaseActivity<LiveEventBinding>(LiveEventBindingFactory) {

    companion object {

        const val DEFAULT_FLAGS = 0
    }

    override fun setupContent() {
        with(binding) {

            backIv.clickListener { finish() }
            backPressedCallback = LiveEventBackCallback(this@LiveEventActivity)
            // Passing the activity as LifecycleOwner ties the callback to its lifecycle, so the
            // dispatcher removes it when the activity is destroyed.
            onBackPressedDispatcher.addCallback(this@LiveEventActivity, backPressedCallback!!)

            showLoader()
            webView.webViewClient = LiveEventWebViewClient()
            // The chrome client gets the activity, while the web view client is built without it.
            webView.webChromeClient = LiveEventChromeClient(this@LiveEventActivity)

            // The config's live section carries its own default address.
            webView.loadUrl(AppConfig.getConfig().live.url)
            webView.settings.javaScriptEnabled = true
            webView.settings.setSupportZoom(false)

            webView.settings.domStorageEnabled = true

            toolbar.changeBackgroundTintByTheme()
        }

    }
    override fun onLightModeEnabled() {

    }

    override fun onDarkModeEnabled() {

    }
}
