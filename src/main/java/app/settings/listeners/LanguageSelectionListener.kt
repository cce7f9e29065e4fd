/*
 * Maps the language label picked in a spinner to a locale, saves that locale's language code,
 * applies it to the context and then fires the shared click action. The first callback is only
 * used to clear a flag held in the shared SelectionState. This flag is reset nowhere else in this
 * code.
 */
package app.settings.listeners

import android.content.Context
import android.view.View
import android.widget.AdapterView
import app.constants.PreferenceKeys
import app.util.LocaleHelper
import app.util.SharedPrefUtil
import com.aloiadavide.fonefantasy.R
import java.util.Locale

class LanguageSelectionListener(
    private val selectionState: SettingsAdapter.SelectionState,
    private val languageNames: Array<String>,
    private val context: Context,
    private val actions: SettingsAdapter.ClickActions
): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // On the first callback nothing is saved or applied. The flag is just cleared, so only
        // later picks change the language.
        if(selectionState.isFirstSelection){
            selectionState.isFirstSelection = false
        } else {
            val selectedLanguage = languageNames[position]
            // If the label matches none of the six branches, the device default locale is kept and
            // its language code is what gets saved.
            var locale = Locale.getDefault()
            when{
                selectedLanguage == context.getString(R.string.language_english) -> locale = Locale("en")
                selectedLanguage == context.getString(R.string.language_french)  -> locale = Locale("fr")
                selectedLanguage == context.getString(R.string.language_spanish) -> locale = Locale("es")
                selectedLanguage == context.getString(R.string.language_portuguese) -> locale = Locale("pt")
                selectedLanguage == context.getString(R.string.language_german) -> locale = Locale("de")
                selectedLanguage == context.getString(R.string.language_italian) -> locale = Locale("it")
            }
            // Only the language code is stored. For example, picking the Portuguese label saves
            // "pt".
            SharedPrefUtil.with().save(PreferenceKeys.CURRENT_LANGUAGE, locale.language)
            LocaleHelper.setLocale(context,locale.language)
            // The click action gets two nulls. If no action is set, the call is skipped.
            actions.clickAction?.invoke(null, null)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
