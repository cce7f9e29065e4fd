/*
 * Refreshes MainActivity, and a required update stops everything else. Otherwise, a call with
 * neither premium nor refresh reloads the user and the monthly premium price, while any call with
 * a flag set stores both flags and then reloads config for the current locale.
 */
package app.hilt

import app.config.AppConfig
import app.domain.action.PremiumPlan
import app.home.ActionHandler
import app.util.BillingUtil
import app.util.InAppUpdateManager
import com.gartalin.fantaapp.presentation.MainActivity

fun MainActivity.updateMainActivity(premium: Boolean, refresh: Boolean) {
    if (AppConfig.isUpdateRequired()) {
        InAppUpdateManager.requestUpdate(this)
        return
    }

    if (!premium && !refresh) {
        callGetUserService()
        BillingUtil.getProductPrice(PremiumPlan.PREMIUM_MONTHLY) { ActionHandler(6).invoke(it) }
    } else {
        sideMenuReset = premium
        deeplinkHandled = refresh
        viewModelConfig.getConfig(resources.configuration.locale, false)
    }
}
