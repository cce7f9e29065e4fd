package app.ui.helpers

import androidx.core.content.ContextCompat

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.ProgressBar
import app.util.ThemeColorResolver

/**
 * Modifies the progress color of a [ProgressBar] based on the selected theme color.
 */
fun ProgressBar.tintProgressColorByTheme() {
    // mutate() keeps the tint off other bars that share this drawable. Drawables that are not
    // layered, or have no progress layer, stay untouched.
    val color = ContextCompat.getColor(context, ThemeColorResolver.getSelectedThemeColor())
    (progressDrawable.mutate() as? LayerDrawable)?.findDrawableByLayerId(android.R.id.progress)
        ?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}
