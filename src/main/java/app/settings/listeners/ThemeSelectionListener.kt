/*
 * Handles theme picks from a spinner. After the first callback, a premium user's choice is saved
 * by name and resolved to a colour, which is applied to the status and navigation bars before the
 * shared click action runs. Non-premium users only get an alert and nothing is saved. The context
 * must be a SettingsActivity.
 */
package app.settings.listeners

import android.content.Context
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import app.config.UserSession
import app.constants.PreferenceKeys
import app.util.SharedPrefUtil
import app.util.ThemeColor
import app.util.ThemeColorResolver
import com.gartalin.fantaapp.presentation.sections.settings.activity.SettingsActivity

class ThemeSelectionListener (
    private val selectionState: SettingsAdapter.SelectionState,
    private val context: Context,
    private val statusBarController: SettingsAdapter,
    private val actions: SettingsAdapter.ClickActions
): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // The first callback returns before the premium check, so no alert is shown for it.
        if(selectionState.isFirstSelection){
            selectionState.isFirstSelection = false
            return
        } else if(!UserSession.isPremium()){
            (context as SettingsActivity).showAlertFeatureOnlyForPremiumUserAvailable()
            return
        }

        // The spinner position indexes the ThemeColor names array, so the spinner entries must be
        // in the same order.
        val selectedColor = ThemeColor.getColorNamesArray().get(position)
        val attrTheme = ThemeColorResolver.getColorTheme(selectedColor)
        SharedPrefUtil.with().save(PreferenceKeys.CURRENT_THEME, selectedColor)
        // The context is cast to SettingsActivity to reach its window, and the resolved theme
        // value is read as a colour resource.
        statusBarController.changeStatusBarAndNavbarColor((context as SettingsActivity).window, ContextCompat.getColor(context, attrTheme))
        actions.clickAction?.invoke(null, null)

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
