/*
 * Handles login screen events by case index. Case 0 reacts to the social login result. Cases 1 to
 * 3 and the fallback open the regulation screen or start Google, Twitter or Apple sign-in.
 */
package ui.login

import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.sections.login.activity.LoginActivity
import com.gartalin.fantaapp.presentation.sections.login.activity.LoginRegulationActivity
import app.constants.DeepLinkKeys
import app.ui.helpers.hideLoader
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showLoader
import com.gartalin.fantaapp.common.other.LoadingState

class LoginClickAction(private val activity: LoginActivity, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                when (val state = p1 as UIState<*>) {
                    is UIState.Success -> {
                        val bActivity = activity
                        with(bActivity) {
                            // Observers on loginWithSocial are removed first, so a later emission
                            // of that LiveData cannot run this success path again.
                            loginViewModel.loginWithSocial.removeObservers(this)
                            hideLoader()
                            // The deep-link extras this screen received are forwarded to
                            // MainActivity along with the original intent, and then the login
                            // screen finishes.
                            val deepLink = intent.getStringExtra(DeepLinkKeys.DEEP_LINK)
                            val deepLinkType = intent.getStringExtra(DeepLinkKeys.DEEP_LINK_TYPE)

                            MainActivity.start(this, deepLink, deepLinkType, intent)
                            finish()
                        }
                    }

                    is UIState.Failure -> {
                        activity.hideLoader()
                        // On failure, the API error alert is shown with the generic home error
                        // description as its text resource.
                        activity.showApiErrorAlert(state.error, R.string.home_alert_api_error_description)
                    }

                    is LoadingState -> activity.showLoader()
                }
            }

            1 -> {
                LoginRegulationActivity.start(activity)
            }

            2 -> {
                activity.doGoogleLogin()
            }

            3 -> {
                activity.doTwitterLogin()
            }

            else -> {
                // Any index above 3 starts Apple sign-in.
                activity.doAppleLogin()
            }

        }
    }

}
