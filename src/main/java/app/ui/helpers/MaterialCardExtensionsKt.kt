package app.ui.helpers

import androidx.core.content.ContextCompat

import app.util.ThemeColorResolver
import com.google.android.material.card.MaterialCardView

/**
 * Modifies the stroke color of a [MaterialCardView] based on the selected theme color.
 */
fun MaterialCardView.tintStrokeColorByTheme() =
    setStrokeColor(ContextCompat.getColor(context, ThemeColorResolver.getSelectedThemeColor()))
