package app.ui.helpers

import app.util.ThemeColorResolver
import com.google.android.material.card.MaterialCardView

/**
 * Modifies the stroke color of a [MaterialCardView] based on the selected theme color.
 */
fun MaterialCardView.tintStrokeColorByTheme() =
    setStrokeColor(j0.c_2.getColor(context, ThemeColorResolver.getSelectedThemeColor()))
