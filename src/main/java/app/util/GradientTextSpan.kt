/*
 * Paints one substring of a text with a horizontal linear gradient. On each draw it measures where
 * that substring sits in the full text and sets a shader that spans exactly its width.
 */
package app.util

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientTextSpan(private val containingText: String,
                       private val textToStyle: String,
                       private val startColor: Int,
                       private val endColor: Int) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.let {
            // Uses the first occurrence. For example, with containingText "Go Fast" and
            // textToStyle "Fast" the index is 3, startX is the width of "Go " and endX adds the
            // width of "Fast".
            val indexOfLastSpace = containingText.indexOf(textToStyle)
            val widthOfPrecedingText = if (containingText.startsWith(
                            textToStyle) || containingText == textToStyle) {
                // When the substring starts the text, nothing comes before it, so the gradient
                // begins at x 0.
                0f
            } else {
                it.measureText(containingText, 0, indexOfLastSpace)
            }

            val startX = widthOfPrecedingText
            val endX = widthOfPrecedingText + it.measureText(containingText,
                                                             indexOfLastSpace,
                                                             indexOfLastSpace + textToStyle.length)
            val linearGradient =
                LinearGradient(startX, 0f, endX, 0f,
                               startColor,
                               endColor,
                               Shader.TileMode.REPEAT)

            it.let {
                it.shader = linearGradient
            }
        }
    }
}
