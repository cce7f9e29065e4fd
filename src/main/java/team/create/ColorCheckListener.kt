/*
 * Checked-change listener that reports its fixed color to the callback only when the button
 * becomes checked; unchecking does nothing.
 */
package team.create

import android.widget.CompoundButton

class ColorCheckListener(
    private val onColorSelected: (Int) -> Unit,
    private val color: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            onColorSelected(color)
        }
    }
}
