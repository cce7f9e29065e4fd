/*
 * Binds a list of SettingsItem rows into item_settings views, where each row's SettingsAction
 * picks which widgets are shown and wired: a switch, a labelled spinner, or a label with an arrow.
 * Switch rows take their starting state from SharedPrefUtil, chosen by comparing the item name
 * with localized strings. They report changes through SwitchCheckedListener to the item's
 * clickAction. Spinner rows preselect the stored language or theme, reset the holder's
 * isFirstSelection, and then hand selections to LanguageSelectionListener or
 * ThemeSelectionListener. Standard rows send clicks to ActionHandler.
 */
package app.settings.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.campaigns.ActionHandler
import app.constants.PreferenceKeys
import app.domain.action.SettingsAction
import app.ui.helpers.clickListener
import app.ui.helpers.show
import app.util.Biometrics
import app.util.SharedPrefUtil
import app.util.ThemeColor
import com.aloiadavide.fonefantasy.R
import java.util.Locale

/**
 * Positions map one to one onto list; getItemCount and getItemId both derive from it.
 */
class SettingsAdapter(val list: List<SettingsItem>) :
    RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    companion object {
        const val TAG = "SettingsAdapter"
    }

    /**
     * settingsEnum picks the branch in onBindViewHolder. itemName is the visible label and, for
     * switch rows, also the key that selects which preference backs the switch.
     */
    data class SettingsItem(
        var settingsEnum: SettingsAction,
        var itemName: String,
        override val clickAction: ((Boolean?, SwitchCompat?) -> Unit)? = null,
    ) : ClickActions

    /**
     * SwitchCheckedListener calls clickAction with the new checked state and the row's switch.
     */
    interface ClickActions { val clickAction: ((Boolean?, SwitchCompat?) -> Unit)? }

    interface SelectionState { var isFirstSelection: Boolean }

    inner class SettingsViewHolder(view: View, val context: Context) :
        RecyclerView.ViewHolder(view), SelectionState {
        val textTv: TextView = view.findViewById(R.id.text_tv)
        val switch: SwitchCompat = view.findViewById(R.id.option_switch)
        val spinner: Spinner = view.findViewById(R.id.spinner)
        val arrow: ImageView = view.findViewById(R.id.arrow_right)
        /**
         * Set back to true on every spinner bind, just before the selection listener is attached.
         */
        override var isFirstSelection = true
    }

    override fun getItemCount(): Int = list.size

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches it itself; the
     * parent's context is kept for string lookups and spinner adapters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings, parent, false)
        val context = parent.context
        return SettingsViewHolder(view, context)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val model = list[position]
        when (model.settingsEnum) {
            SettingsAction.SWITCH -> {
                // The old listener is removed first so that setting isChecked from preferences
                // below does not fire any row's clickAction.
                holder.switch.setOnCheckedChangeListener(null)

                // Matching is by localized string, so an itemName equal to none of these four
                // strings leaves the switch's checked state and visibility as they were.
                when (model.itemName) {
                    holder.context.getString(R.string.settings_item_enable_biometric) -> {
                        // When biometrics are not configured the switch is not shown, but its text
                        // and listener below are still set.
                        if (Biometrics.isBiometricConfigured()) {
                            holder.switch.show()
                            holder.switch.isChecked =
                                SharedPrefUtil.with().getBoolean(PreferenceKeys.BIOMETRIC_ENABLED, false)
                        }
                    }
                    holder.context.getString(R.string.settings_item_enable_bottom_navigation) -> {
                        holder.switch.show()
                        holder.switch.isChecked =
                            SharedPrefUtil.with().getBoolean(PreferenceKeys.SETTINGS_BOTTOM_NAVIGATION, false)
                    }
                    holder.context.getString(R.string.settings_item_enable_sound) -> {
                        holder.switch.show()
                        holder.switch.isChecked =
                            SharedPrefUtil.with().getBoolean(PreferenceKeys.SETTINGS_SOUNDS, false)
                    }
                    holder.context.getString(R.string.settings_item_enable_animations) -> {
                        holder.switch.show()
                        holder.switch.isChecked =
                            SharedPrefUtil.with().getBoolean(PreferenceKeys.SETTINGS_ANIMATIONS, false)
                    }
                }
                holder.switch.text = model.itemName
                // A new listener on each bind carries this row's model and holder, so a recycled
                // holder reports to its current item.
                holder.switch.setOnCheckedChangeListener(
                    SwitchCheckedListener(
                        model,
                        holder
                    )
                )
            }
            SettingsAction.CHANGE_LANGUAGE -> {
                holder.spinner.show()
                holder.textTv.show()
                holder.textTv.text = model.itemName

                // The names come from the same string resources that getLanguageFromLocale
                // returns, so getPosition can find an entry by equal text.
                val languages = arrayOf(
                    holder.context.getString(R.string.language_english),
                    holder.context.getString(R.string.language_italian),
                    holder.context.getString(R.string.language_french),
                    holder.context.getString(R.string.language_spanish),
                    holder.context.getString(R.string.language_german),
                    holder.context.getString(R.string.language_portuguese),
                )
                val adapter = ArrayAdapter<String>(
                    holder.context,
                    android.R.layout.simple_spinner_item,
                    languages
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                holder.spinner.adapter = adapter

                // A missing or empty stored language falls back to the default locale's language
                // code.
                val locale = SharedPrefUtil.with().getString(PreferenceKeys.CURRENT_LANGUAGE, "")
                val indexOfLang: Int
                if (locale.isNullOrEmpty()) {
                    val deviceLanguage = Locale.getDefault().language
                    // Example: device language "it" maps to the Italian name, found at index 1. An
                    // unsupported code such as "ja" maps to an empty string, so getPosition
                    // returns -1 and the selection is left unchanged.
                    indexOfLang = adapter.getPosition(
                        getLanguageFromLocale(
                            deviceLanguage,
                            holder.context
                        )
                    )
                    if (indexOfLang > -1)
                        holder.spinner.setSelection(indexOfLang)
                } else {
                    indexOfLang = adapter.getPosition(
                        getLanguageFromLocale(locale, holder.context)
                    )
                    if (indexOfLang > -1)
                        holder.spinner.setSelection(indexOfLang)
                }

                // Reset on every bind so that a reused holder starts fresh; Spinner usually
                // reports an initial selection on layout, before the user picks anything.
                holder.isFirstSelection = true
                holder.spinner.onItemSelectedListener =
                    LanguageSelectionListener(holder, languages, holder.context, model)
            }
            SettingsAction.CHANGE_THEME -> {
                holder.spinner.show()
                holder.textTv.show()
                holder.textTv.text = model.itemName

                val adapter = ArrayAdapter<String>(
                    holder.context,
                    android.R.layout.simple_spinner_item,
                    ThemeColor.getColorStringsArray(holder.context)
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                holder.spinner.adapter = adapter
                // The stored theme is looked up in getColorNamesArray while the spinner shows
                // getColorStringsArray, so the selection depends on both arrays listing colors in
                // the same order.
                val color = SharedPrefUtil.with().getString(PreferenceKeys.CURRENT_THEME, "")
                if (!color.isNullOrEmpty()) {
                    holder.spinner.setSelection(
                        ThemeColor.getColorNamesArray().indexOf(color)
                    )
                }
                holder.isFirstSelection = true
                // Unlike the language listener, this one also receives the adapter itself.
                holder.spinner.onItemSelectedListener =
                    ThemeSelectionListener(holder, holder.context, this, model)
            }
            SettingsAction.STANDARD -> {
                holder.textTv.text = model.itemName
                holder.textTv.show()
                holder.arrow.show()
                // ActionHandler is built with the item and id 11 when the row is clicked, and is
                // invoked with the clicked view.
                holder.itemView.clickListener { ActionHandler(model, 11)(it) }
            }
        }
    }

    fun changeStatusBarAndNavbarColor(window: Window, color: Int) {
        val context = window.decorView.context
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first, because the window paints
        // statusBarColor and navigationBarColor only when it draws the system bar backgrounds.
        // Both bars get R.color.white, resolved from the decor view's context.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(
            context,
            R.color.white
        )
        window.navigationBarColor = ContextCompat.getColor(
            context,
            R.color.white
        )
    }

    /**
     * Maps a two-letter language code to its display name; any code outside these six gives an
     * empty string, which matches no spinner entry.
     */
    fun getLanguageFromLocale(locale: String, context: Context): String {
        return when (locale) {
            "en" -> context.getString(R.string.language_english)
            "it" -> context.getString(R.string.language_italian)
            "fr" -> context.getString(R.string.language_french)
            "es" -> context.getString(R.string.language_spanish)
            "de" -> context.getString(R.string.language_german)
            "pt" -> context.getString(R.string.language_portuguese)
            else -> ""
        }
    }

    /**
     * Ids equal positions, so an id identifies a slot, not a particular item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
