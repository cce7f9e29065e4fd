/*
 * Passes each checked change and the row's switch to the item's clickAction; items with a null
 * action do nothing.
 */
package app.settings.listeners

import android.widget.CompoundButton

class SwitchCheckedListener(
    private val model: SettingsAdapter.SettingsItem,
    private val holder: SettingsAdapter.SettingsViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        model.clickAction?.invoke(isChecked, holder.switch)
    }
}
