/*
 * Runs one of several PersonalAreaFragment callbacks, chosen by the kind number fixed at
 * construction, so a single class can be passed wherever a one-argument function is expected. Kind
 * 0, kind 4 and any kind above 4 receive UI states and show or hide the fragment's loader around
 * them; kind 3 handles a tapped menu entry. Account deletion chains instances together: the delete
 * alert's confirm action deletes the team and observes the result with kind 4, which for premium
 * users cancels premium and observes that with kind 5 before logging out.
 */
package app.home.adapter

import app.config.UserSession
import app.home.adapter.CategoryAdapter.CategoryModel
import app.features.AuthViewModel
import app.home.FunctionObserver
import app.info.WalletViewModel
import app.ui.helpers.hideLoader
import app.ui.helpers.isDarkMode
import app.ui.helpers.showLoader
import app.util.AlertDialogs
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.domain.model.wallet.WalletInfoModel
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.sections.premium.activity.PremiumActivity
import com.gartalin.fantaapp.common.other.LoadingState

/**
 * Callbacks of [PersonalAreaFragment]; [kind] selects which one runs:
 * wallet info state, wallet info request, premium screen, menu item click,
 * delete-team result and cancel-premium result.
 */
class ProfileActionHandler(
    private val fragment: PersonalAreaFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The argument's type depends on kind: a UI state for 0, 4 and the fallback branch, a
     * CategoryModel for 3, and unused for 1 and 2; a mismatched value makes the cast throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (kind) {
            // Wallet info state: loading shows the loader, failure just hides it, and success
            // hands the WalletInfoModel to the host, which must be a MainActivity, then hides it.
            0 -> {
                val state = result as UIState<*>
                when (state) {
                    is LoadingState -> fragment.showLoader()
                    is UIState.Failure -> {
                        fragment.hideLoader()
                    }

                    is UIState.Success<*> -> {
                        (fragment.requireActivity() as MainActivity).handleWalletFlow(state.data as WalletInfoModel)
                        fragment.hideLoader()
                    }
                }
            }

            // The argument is ignored here and in kind 2.
            1 -> {
                // Request wallet info
                (fragment.infoViewModel.value as WalletViewModel).getInfo()
            }

            2 -> {
                // Go to premium activity
                PremiumActivity.startForResult(fragment.requireActivity())
            }

            3 -> {
                val item = result as CategoryModel
                // Items are matched by displayed title against string resources, so a title equal
                // to none of the four strings is ignored.
                when (item.title) {
                    // Both alerts pick a dark or light logo by theme; confirming logout runs
                    // ProfileDialogAction kind 1, which logs out directly.
                    fragment.getString(R.string.menu_item_logout) -> {
                        AlertDialogs.showCustomAlert(
                            activity = fragment.requireActivity(),
                            logoRes = if (fragment.isDarkMode()) R.drawable.ic_popup_logout_bg_dark else R.drawable.ic_popup_logout_bg_light,
                            titleRes = R.string.alert_logout_title,
                            bodyRes = R.string.alert_logout_descriprion,
                            bodyArg = "",
                            continueRes = R.string.alert_logout_positive_text,
                            cancelRes = R.string.alert_logout_negative_text,
                            continueCallback = ProfileDialogAction(fragment, 1),

                            ).show()
                    }

                    // Confirming runs ProfileDialogAction kind 0, which deletes the team and
                    // routes its result to a new handler of kind 4.
                    fragment.getString(R.string.user_profile_delete_account) -> {
                        AlertDialogs.showCustomAlert(
                            activity = fragment.requireActivity(),
                            logoRes = if (fragment.isDarkMode()) R.drawable.ic_popup_delete_my_account_dark else R.drawable.ic_popup_delete_my_account_light,
                            titleRes = R.string.alert_delete_account_title,
                            bodyRes = R.string.alert_delete_account_description,
                            bodyArg = "",
                            continueRes = R.string.alert_delete_account_positive_text,
                            cancelRes = R.string.alert_delete_account_negative_text,
                            continueCallback = ProfileDialogAction(fragment, 0),

                            ).show()
                    }

                    fragment.getString(R.string.personal_area_contact_report_a_problem) -> {
                        (fragment.activity as MainActivity).contactUsFlow()
                    }

                    fragment.getString(R.string.personal_area_share_app) -> {
                        fragment.shareSocial(fragment.binding.bottomSheetLayoutId)
                    }
                }
            }

            // Any state other than loading ends the wait and continues toward logout.
            4 -> {
                // Delete Account
                when (val state = result as UIState<*>) {
                    is LoadingState -> fragment.showLoader()
                    else -> {
                        // Premium users have premium cancelled first; its result goes to a handler
                        // of kind 5, which logs out only on success. Others log out at once.
                        if (UserSession.isPremium()) {
                            (fragment.personalViewModel.value as AuthViewModel).cancelPremium()
                            (fragment.personalViewModel.value as AuthViewModel).cancelPremium.observe(
                                fragment, FunctionObserver(ProfileActionHandler(fragment, 5))
                            )
                        } else {
                            (fragment.activity as MainActivity).logoutAndGoToLogin()
                        }

                        // For premium users, kind 5 shows the loader again while cancellation is
                        // loading.
                        fragment.hideLoader()
                    }
                }
            }

            else -> {
                // Cancel premium result
                when (result as UIState<*>) {
                    is LoadingState -> fragment.showLoader()
                    is UIState.Success<*> -> {
                        (fragment.activity as MainActivity).logoutAndGoToLogin()
                        fragment.hideLoader()
                    }

                    else -> {}
                }
            }
        }
    }
}
