package com.gartalin.fantaapp.presentation.components.league

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.aloiadavide.fonefantasy.R
import androidx.core.content.ContextCompat
import app.ui.binding.LeagueComponentBinding
import app.ui.helpers.hide
import app.ui.helpers.show

/**
 * Stacks foreground, background, shadow, crown, add and locked views inflated from
 * LeagueComponentBinding. These views are configured once from XML attributes and adjusted
 * afterwards through show and tint methods. Every constructor routes into applyAttributes, which
 * reads the attributes into fields and then pushes those fields onto the views. After that, the
 * boolean fields no longer drive anything. Later changes go through hideAdd, showCrown,
 * showLocked, setAlphaValue and setBackgroundTint, which act on the views directly.
 */
class LeagueComponent : ConstraintLayout {
    lateinit var binding: LeagueComponentBinding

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

    /**
     * These initializers run after super() and before each constructor body. So applyAttributes
     * sees them at their defaults even though they are declared below the constructors.
     */
    private var crownVisible: Boolean = false
    var shadowVisible: Boolean = false
    var addVisible: Boolean = false
    var lockedVisible = false
    var foregroundColor: Int = Color.WHITE

    fun hideAdd() {
        binding.leagueComponentAdd.hide()
    }


    private var alphaValue: Float = 1.0f

    fun applyAttributes(attributeSet: AttributeSet?) {
        binding = LeagueComponentBinding.inflate(LayoutInflater.from(context), this, true)
        if (attributeSet != null) {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.LeagueComponent)
            crownVisible = typedArray.getBoolean(R.styleable.LeagueComponent_crownVisible, false)
            shadowVisible = typedArray.getBoolean(R.styleable.LeagueComponent_shadowVisible, false)
            addVisible = typedArray.getBoolean(R.styleable.LeagueComponent_addVisible, false)
            // When the attribute is absent, the fallback is transparent (0), not white. The tint
            // check below then still passes and a 0 filter is set. Only a null attribute set keeps
            // WHITE and skips the filter.
            foregroundColor = typedArray.getColor(
                R.styleable.LeagueComponent_leagueTintForeground,
                ContextCompat.getColor(context, android.R.color.transparent)
            )
            alphaValue = typedArray.getFloat(R.styleable.LeagueComponent_alpha, 1.0f)

            lockedVisible = typedArray.getBoolean(R.styleable.LeagueComponent_lockedVisible, false)
            typedArray.recycle()
        }
        // Alpha covers four layers; the add and locked views keep their own opacity.
        binding.leagueComponentForground.alpha = alphaValue
        binding.leagueComponentBackground.alpha = alphaValue
        binding.leagueComponentShadow.alpha = alphaValue
        binding.leagueComponentCrown.alpha = alphaValue

        if (foregroundColor != Color.WHITE) {
            binding.leagueComponentForground.setColorFilter(foregroundColor)
        }

        if (crownVisible) binding.leagueComponentCrown.show() else binding.leagueComponentCrown.hide()

        if (addVisible) binding.leagueComponentAdd.show() else binding.leagueComponentAdd.hide()

        if (shadowVisible) binding.leagueComponentShadow.show() else binding.leagueComponentShadow.hide()

        if (lockedVisible) binding.leagueComponentLocked.show() else binding.leagueComponentLocked.hide()

    }

    /**
     * Applies the value directly to the four layers without updating alphaValue.
     */
    fun setAlphaValue(alphaValue: Float) {
        binding.leagueComponentForground.alpha = alphaValue
        binding.leagueComponentBackground.alpha = alphaValue
        binding.leagueComponentShadow.alpha = alphaValue
        binding.leagueComponentCrown.alpha = alphaValue
    }

    /**
     * Tints the foreground layer, the same view the leagueTintForeground attribute targets.
     */
    fun setBackgroundTint(@ColorInt colorId: Int) {
        binding.leagueComponentForground.setColorFilter(colorId)
    }

    fun showCrown() {
        binding.leagueComponentCrown.show()
    }

    fun showLocked() {
        binding.leagueComponentLocked.show()
    }
}
