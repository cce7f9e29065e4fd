/*
 * Login screen that gates entry to the main screen. On each start it either sends the user to the
 * tutorial until the regulation flag is set, or tries an automatic login. On success it forwards
 * the incoming deep link to MainActivity and finishes; on failure it calls execLogout. The social
 * buttons start logins whose tokens come back through the updateOnSocial overrides to the view
 * model. The view model's loginWithSocial result is observed in setupContent.
 */
package com.gartalin.fantaapp.presentation.sections.login.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.features.AuthViewModel
import app.ui.binding.ActivityLoginBinding
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.sections.tutorial.TutorialActivity
import app.constants.DeepLinkKeys
import app.constants.PreferenceKeys
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.hideLoader
import app.ui.helpers.showLoader
import ui.login.LoginBindingInflater
import ui.login.LoginClickAction
import ui.login.LoginObserver
import app.share.BaseLoginActivity
import util.PlayServicesChecker
import app.util.SharedPrefUtil

class LoginActivity : BaseLoginActivity<ActivityLoginBinding>(LoginBindingInflater) {
    companion object {
        @JvmStatic
        fun start(
            context: Context,
            deepLinkType: String? = null,
            deepLink: String? = null,
            flag: Int? = null,
            intent: Intent
        ) {
            // putExtras runs last, so extras in the passed intent that use the same deep link keys
            // replace the explicit deepLink and deepLinkType values.
            val intentLogin = Intent(context, LoginActivity::class.java).apply {
                putExtra(DeepLinkKeys.DEEP_LINK, deepLink)
                putExtra(DeepLinkKeys.DEEP_LINK_TYPE, deepLinkType)
                putExtras(intent)
            }
            flag?.let { intentLogin.addFlags(it) }
            context.startActivity(intentLogin)
        }
    }

    val loginViewModel: AuthViewModel by viewModels()

    override fun setupContent() {
        // Without Play Services the Google button is hidden, so Google login cannot be started.
        if (!PlayServicesChecker.isGooglePlayServicesAvailable(this)) {
            binding.googleSignInButton.hide()
        }

        binding.regulationTv.clickListener { LoginRegulationActivity.start(this) }
        binding.googleSignInButton.clickListener { doGoogleLogin() }
        binding.twitterSignInButton.clickListener { doTwitterLogin() }
        binding.appleSignInButton.clickListener { doAppleLogin() }

        // A social login result opens the main screen on success and shows the error otherwise.
        loginViewModel.loginWithSocial.observe(this, LoginObserver(LoginClickAction(this, 0)))
    }

    // MARK: OVERRIDE FUNCTION
    override fun onStart() {
        super.onStart()

        // Check whether the regulation has been read
        val isRegulationRead = SharedPrefUtil.with().getBoolean(PreferenceKeys.REGULATION_READED_NEW, false)
        // The tutorial opens and nothing else happens here. onStart runs again when this screen
        // becomes visible, so the flag is checked again then.
        if (!isRegulationRead) TutorialActivity.start(this)


        if (isRegulationRead) {
            showLoader()


            // autologin returns synchronously, so the loader is shown and hidden within this
            // single call.
            if (loginViewModel.autologin()){
                hideLoader()
                val deepLink: String? = intent.getStringExtra(DeepLinkKeys.DEEP_LINK)
                val deepLinkType: String? = intent.getStringExtra(DeepLinkKeys.DEEP_LINK_TYPE)
                // The deep link values are read from this activity's intent, which start() filled,
                // and the whole intent is passed along too.
                MainActivity.start(this, deepLink, deepLinkType, intent)
                // Finishing removes login from the back stack.
                finish()
                return
            }

            execLogout()
            hideLoader()
            return
        }
    }

    // MARK: SOCIAL RESULT SECTION
    override fun updateOnSocialGoogleResult(token: String) {
        // The result reaches the loginWithSocial observer registered in setupContent.
        loginViewModel.loginWithGoogle(token)
    }

    override fun updateOnSocialXResult(token: String, secret: String) {
        loginViewModel.loginWithX(token, secret)
    }
    // END SOCIAL RESULT SECTION
}
