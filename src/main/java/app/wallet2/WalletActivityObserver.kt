/*
 * Drives WalletActivity through one class whose actionType picks a role: 0 and 1 handle clicks on
 * a View, while 2, 3 and any other value observe UIState values. Observers share activity.loaded:
 * the default branch sets it on Success and calls getInfo(), and branch 2 opens
 * WalletRequestedActivity on a Success while the flag is set, then clears it. Dialogs use
 * WalletActivityCallback with action 0, 1 or 2.
 */
package app.wallet2

import android.text.SpannableString
import android.view.View
import android.widget.ArrayAdapter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.domain.model.wallet.WalletVoucherTypesModel
import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletActivity
import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletRequestedActivity
import app.config.AppConfig
import app.domain.action.ErrorCode
import app.lambdas.CurrencyFormatter
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.showLoader
import com.gartalin.fantaapp.common.other.LoadingState
import app.util.AlertDialogs
import app.util.LoaderHelper
import app.util.TextFormatter
import java.util.Date

/**
 * Click handler and state observer for WalletActivity
 */
class WalletActivityObserver internal constructor(private val activity: WalletActivity, private val actionType: Int): (Any?) -> Unit {

    /**
     * data is cast per branch, so callers must pass a View or null for types 0 and 1 and a UIState
     * or null otherwise; any other type makes the cast throw.
     */
    override fun invoke(data: Any?) {
        when (actionType) {
            0 -> {
                val view = data as View?
                activity.finish()
            }

            // Date().time is epoch milliseconds, so walletExpirationDate must be a millisecond
            // timestamp; the exact boundary instant still counts as open.
            1 -> {
                val view = data as View?
                // Before the expiration date the award can still be requested
                if (Date().time <= AppConfig.walletExpirationDate) {
                    // Callback 1 makes this dialog submit the chosen country as the voucher type.
                    AlertDialogs.showCustomAlert(
                        activity,
                        R.drawable.ic_wallet_award,
                        R.string.wallet_award_alert_title,
                        R.string.wallet_award_alert_description,
                        "",
                        R.string.wallet_award_alert_ok,
                        R.string.wallet_award_alert_ko,
                        WalletActivityCallback(activity, 1)).show()
                } else {
                    // After expiry the dialog only shows the date, and callback 2 closes the
                    // activity.
                    AlertDialogs.showCustomAlert(
                        activity,
                        R.drawable.ic_alert_info,
                        SpannableString.valueOf("Info"),
                        TextFormatter.getHtmlText(activity.getString(R.string.wallet_award_date_expiration, AppConfig.wallet.expiringDateString.toString())),
                        R.string.button_close,
                        continueCallback = WalletActivityCallback(activity, 2)).show()
                }
            }

            2 -> run {
                val uiState = data as UIState<*>?
                val loader = (uiState is LoadingState)
                // Only shows the loader; hiding it is left to the Success and fallback branches.
                if (loader) {
                    activity.showLoader()
                }

                else if (uiState is UIState.Success<*>) {
                    activity.viewModel.getAllVoucherType()
                    // loaded is set by the default branch, so a Success without it only refreshes
                    // voucher types and stays on this screen.
                    if (activity.loaded) {
                        WalletRequestedActivity.start(
                            activity,
                            null,
                            activity.viewModel.walletFantaCredit,
                            activity.viewModel.walletCredit,
                            activity.viewModel.walletVoucherType
                        )
                        // Cleared before finishing so a later Success here does not start
                        // WalletRequestedActivity a second time.
                        activity.loaded = false
                        LoaderHelper.hideLoader(activity)
                        activity.finish()
                    }
                } else {
                    // Failure, null or any other state only hides the loader; no error is shown.
                    LoaderHelper.hideLoader(activity)
                }
            }

            3 -> run {
                val uiState = data as UIState<*>?
                if (uiState is UIState.Success<*>) {
                    LoaderHelper.hideLoader(activity)
                    activity.binding.generateCouponBtn.isEnabled = false
                    activity.binding.generateCouponBtn.changeBackgroundTintByTheme()
                    // Formatted once and reused for description1Tv and awardTv, so both show the
                    // same amount.
                    val credit = "${CurrencyFormatter.format(activity.viewModel.walletCredit, "€")}"

                    activity.binding.run {
                        description1Tv.text = TextFormatter.getHtmlText(activity.getString(R.string.award_wallet_description_1, credit))
                        awardTv.text = credit
                        fantacreditsTv.text = TextFormatter.getHtmlText(activity.getString(R.string.award_wallet_fantacredits, activity.viewModel.walletFantaCredit))
                        description2Tv.text = TextFormatter.getHtmlText(activity.getString(R.string.award_wallet_description_2, AppConfig.config.wallet.expiringDateString))
                        val list = (uiState.data as WalletVoucherTypesModel).voucherTypes.toMutableList()
                        // The placeholder must match the literal WalletSpinnerSelectionListener
                        // checks; e.g. types [IT, ES] become [Select a country, IT, ES], and
                        // position 0 keeps the button disabled.
                        list.add(0, "Select a country")
                        val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, list)
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        activity.binding.countrySpinner.adapter = adapter
                        activity.binding.countrySpinner.onItemSelectedListener = WalletSpinnerSelectionListener(activity)
                    }

                } else if (uiState is UIState.Failure) {
                    // Only hides the loader; loading or null states change nothing in this branch.
                    LoaderHelper.hideLoader(activity)
                }
            }

            else -> run {
                val uiState = data as UIState<*>?
                if (uiState is UIState.Success<*>) {
                    LoaderHelper.hideLoader(activity)
                    // Set before getInfo() so branch 2 already sees the flag on the next Success
                    // it observes.
                    activity.loaded = true
                    activity.viewModel.getInfo()
                } else if (uiState is UIState.Failure) {
                    LoaderHelper.hideLoader(activity)

                    val error = uiState.error
                    // Matched as a substring of the error text; other failures and a null error
                    // only hide the loader.
                    if (error != null && error.contains(ErrorCode.THRESHOLD_NOT_REACHED.code)) {
                        // Shows the minimum amount from AppConfig; callback 0 makes the continue
                        // action close the activity.
                        AlertDialogs.showCustomAlert(
                            activity,
                            R.drawable.ic_alert_info,
                            SpannableString.valueOf("Info"),
                            TextFormatter.getHtmlText(
                                activity.getString(
                                    R.string.wallet_not_enough_description,
                                    AppConfig.wallet.limitBoundsForRequireVoucher.toString()
                                )
                            ),
                            R.string.button_close,
                            continueCallback = WalletActivityCallback(activity, 0)
                        ).show()
                    }
                }
            }
        }
    }
}
