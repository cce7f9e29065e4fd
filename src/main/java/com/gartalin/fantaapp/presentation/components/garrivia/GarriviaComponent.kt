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
import app.collections.readonly.h_2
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
        binding = GarriviaComponentBinding.inflate(LayoutInflater.from(context), this, true)

        if (attributeSet != null) {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.PilotIconComponent)

            typedArray.recycle()
        }
    }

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
            binding.lottieAnimationSmoke.A = false  // Fermiamo l'animazione
            binding.lottieAnimationSmoke.w.j()

            return
        }

        // Nascondiamo il componente e la Lottie, poi avviamo l'animazione
        this.hide()
        binding.lottieAnimationSmoke.hide()
        binding.lottieAnimationSmoke.A = false  // Fermiamo l'animazione
        binding.lottieAnimationSmoke.w.j()


        Handler(Looper.getMainLooper()).postDelayed(
            GarriviaAnimation(
                this, 0
            ), 1.toLong()
        )
    }

    fun colorCorpo(@ColorInt color: Int) {
        // setColorFilter(int) tints with SRC_ATOP, which keeps the layer's shape and alpha.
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
     * The index order differs from the level numbering: 0 is level3, 1 is level5, 2 is level4, 3
     * is level2, 4 is level7, 5 is level6, 6 is level10, 7 is level8 and 8 is level9.
     */
    fun setupGarrivia(array: Array<String>) {
        // An empty array changes nothing, so level8 and level9 keep their current visibility.
        if (array.isEmpty()) return

        h_2.r0(DEFAULT_INDEX, array)?.let {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse. Values
            // must be like "#RRGGBB", "#AARRGGBB" or a color name.
            colorCorpo(Color.parseColor(it))
        }

        h_2.r0(1, array)?.let {
            colorAlettaF(Color.parseColor(it))
        }

        h_2.r0(2, array)?.let {
            colorAlettaP(Color.parseColor(it))
        }

        h_2.r0(3, array)?.let {
            colorLati(Color.parseColor(it))
        }

        h_2.r0(4, array)?.let {
            colorMuso(Color.parseColor(it))
        }

        h_2.r0(5, array)?.let {
            colorHelmet(Color.parseColor(it))
        }

        h_2.r0(6, array)?.let {
            colorRetro(Color.parseColor(it))
        }

        // Only the last two layers are hidden when r0 gives null. For indices 0 to 6, a null
        // leaves the previous filter in place.
        h_2.r0(7, array)?.let {
            colorBordoMuso(Color.parseColor(it))
        } ?: run {
            binding.level8.hide()
        }

        h_2.r0(8, array)?.let {
            colorLatoEsterno(Color.parseColor(it))
        } ?: run {
            binding.level9.hide()
        }
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
