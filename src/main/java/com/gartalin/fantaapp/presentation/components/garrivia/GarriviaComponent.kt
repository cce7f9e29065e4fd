/*
 * Inflates a layered view from GarriviaComponentBinding, recolors its layers from an array of
 * color strings, and either shows it at once or hands it to a delayed GarriviaAnimation runnable.
 * Every constructor goes through applyAttributes, so binding is set before any other method can
 * run. setupGarrivia passes each array slot to one color method, and each color method tints
 * exactly one binding layer. playAnimation reads the animations setting on every call to choose
 * between the static path and the animated path.
 */
package com.gartalin.fantaapp.presentation.components.garrivia

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.garrivia.anim.GarriviaAnimation
import com.aloiadavide.fonefantasy.R
import app.constants.PreferenceKeys
import app.ui.binding.GarriviaComponentBinding
import app.ui.helpers.hide
import app.ui.helpers.show
import app.util.SharedPrefUtil

class GarriviaComponent : ConstraintLayout {
    lateinit var binding: GarriviaComponentBinding

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttributes(attrs)
    }

    fun applyAttributes(attributeSet: AttributeSet?) {
        // Inflates the layout and attaches it to this view. The styled array obtained below is
        // recycled without any value being read from it.
        binding = GarriviaComponentBinding.inflate(LayoutInflater.from(context), this, true)

        if (attributeSet != null) {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.PilotIconComponent)

            typedArray.recycle()
        }
    }

    /**
     * When the setting is off or missing (the default is false), the view is forced visible at its
     * rest transform. When it is on, the view and the smoke layer start hidden and
     * GarriviaAnimation takes over.
     */
    fun playAnimation() {
        // Controlla se l'animazione è abilitata dalle preferenze
        val animationSettings = SharedPrefUtil.with().getBoolean(
            PreferenceKeys.SETTINGS_ANIMATIONS,
            false
        )

        // Se l'animazione è disabilitata, mostriamo il componente nello stato iniziale
        if (!animationSettings) {
            // Resettiamo la posizione a quella iniziale
            this.translationY = 0f
            this.scaleX = 1f
            this.scaleY = 1f

            this.show()

            // Nascondiamo la Lottie e fermiamo l'animazione
            binding.lottieAnimationSmoke.hide()
            binding.lottieAnimationSmoke.cancelAnimation()  // Fermiamo l'animazione

            return
        }

        // Nascondiamo il componente e la Lottie, poi avviamo l'animazione
        this.hide()
        binding.lottieAnimationSmoke.hide()
        binding.lottieAnimationSmoke.cancelAnimation()  // Fermiamo l'animazione


        // Posting to the main looper, even with a 1 ms delay, runs GarriviaAnimation on a later
        // pass of the message loop after this call returns, not inline.
        Handler(Looper.getMainLooper()).postDelayed(
            GarriviaAnimation(
                this, 0
            ), 1.toLong()
        )
    }

    fun colorCorpo(@ColorInt color: Int) {
        binding.level3.setColorFilter(color)
    }

    fun colorAlettaF(color: Int) {
        binding.level5.setColorFilter(color)
    }

    fun colorAlettaP(color: Int) {
        binding.level4.setColorFilter(color)
    }

    fun colorLati(color: Int) {
        binding.level2.setColorFilter(color)
    }

    fun colorMuso(color: Int) {
        binding.level7.setColorFilter(color)
    }

    fun colorHelmet(color: Int) {
        binding.level6.setColorFilter(color)
    }

    fun colorRetro(color: Int) {
        binding.level10.setColorFilter(color)
    }

    fun colorBordoMuso(color: Int) {
        binding.level8.setColorFilter(color)
    }

    fun colorLatoEsterno(color: Int) {
        binding.level9.setColorFilter(color)
    }

    /**
     * Each array slot drives one layer: 0 to level3, 1 to level5, 2 to level4, 3 to level2, 4 to
     * level7, 5 to level6, 6 to level10, 7 to level8 and 8 to level9. Color.parseColor throws
     * IllegalArgumentException on an unparsable string, and filters already applied from earlier
     * slots stay in place. Example: an 8-entry array tints levels 3, 5, 4, 2, 7, 6, 10 and 8,
     * shows level8 and hides level9.
     */
    fun setupGarrivia(array: Array<String>) {
        // An empty array returns before the visibility branches, so level8 and level9 keep
        // whatever visibility they already had.
        if (array.isEmpty()) return

        array.getOrNull(DEFAULT_INDEX)?.let {
            colorCorpo(Color.parseColor(it))
        }

        array.getOrNull(1)?.let {
            colorAlettaF(Color.parseColor(it))
        }

        array.getOrNull(2)?.let {
            colorAlettaP(Color.parseColor(it))
        }

        array.getOrNull(3)?.let {
            colorLati(Color.parseColor(it))
        }

        array.getOrNull(4)?.let {
            colorMuso(Color.parseColor(it))
        }

        array.getOrNull(5)?.let {
            colorHelmet(Color.parseColor(it))
        }

        array.getOrNull(6)?.let {
            colorRetro(Color.parseColor(it))
        }

        // Only the last two layers are hidden when getOrNull gives null. For indices 0 to 6, a null
        // leaves the previous filter in place.
        array.getOrNull(7)?.let {
            colorBordoMuso(Color.parseColor(it))
            binding.level8.show()
        } ?: run {
            binding.level8.hide()
        }

        array.getOrNull(8)?.let {
            colorLatoEsterno(Color.parseColor(it))
            binding.level9.show()
        } ?: run {
            binding.level9.hide()
        }
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
