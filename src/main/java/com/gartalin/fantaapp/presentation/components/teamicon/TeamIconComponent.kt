package com.gartalin.fantaapp.presentation.components.teamicon

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartalin.fantaapp.domain.model.user.UserProfileModel
import app.ui.binding.PilotIconComponentBinding
import app.ui.helpers.hide
import app.ui.helpers.show
import com.aloiadavide.fonefantasy.R
import app.util.RandomColorUtil

/**
 * Custom view that displays a layered pilot/avatar icon composed of ImageView layers.
 *
 * Each visual part of the avatar (skin, hair, body, arms, etc.) is a separate layer whose
 * color can be updated independently through a color filter.
 * Gender selection controls which layer set (male or female) is visible.
 *
 *
 * The component is built on a ConstraintLayout root and inflated from a layout containing
 * the ImageViews.
 *
 * New instances can be created programmatically or in XML.
 *
 * Color API: each setter accepts `Int?`. When the value is null the corresponding layer color
 * is left unchanged. The helper [parseColorOrNull] is used internally to convert strings
 * (e.g. "#FFAA00") to ints before invoking the setters.
 */
class TeamIconComponent : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    /**
     * Callback invoked when the gender changes via user interaction.
     * Supplied value: true = male, false = female.
     */
    var onGenderChanged: ((Boolean) -> Unit)? = null

    private lateinit var binding: PilotIconComponentBinding

    /** Applies [color] to the helmet / upper sleeve layer. No-op if null. */
    fun colorArm(color: Int?) {
        // ImageView.setColorFilter(int) tints with SRC_ATOP, so the layer keeps its shape and each
        // call replaces the previous tint.
        color?.let { binding.levelBodyArm1.setColorFilter(it) }
    }

    /** Applies [color] to the secondary arm / sleeve layer. No-op if null. */
    fun colorArm2(color: Int?) {
        color?.let { binding.levelBodyArm2.setColorFilter(it) }
    }

    /** Applies [color] to the background layer. No-op if null. */
    fun colorBackground(color: Int?) {
        color?.let { binding.pilotBackground.setColorFilter(it) }
    }

    /** Applies [color] to the main body layer. No-op if null. */
    fun colorBody(color: Int?) {
        color?.let { binding.levelBodyCorpo.setColorFilter(it) }
    }

    /** Alias that applies a color to the hair layers. */
    fun colorCar(color: Int) {
        colorHair(color)
    }

    /** Applies [color] to decorative elements of the body. No-op if null. */
    fun colorDecoration(color: Int?) {
        color?.let { binding.levelBodyDecorazione.setColorFilter(it) }
    }

    /** Applies [color] to the generic hair layer (inactive gender variant is still tinted). No-op if null. */
    fun colorHair(color: Int?) {
        color?.let {
            // Both variants are tinted so a later gender switch shows the same color without
            // reapplying it.
            binding.levelManHair.setColorFilter(it)
            binding.levelWomanHair.setColorFilter(it)
        }
    }

    /** Sets the helmet color (uses the arm layer). */
    fun colorHelmet(color: Int) {
        colorArm(color)
    }

    /** Tints both male and female face layers with [color]. No-op if null. */
    fun colorSkin(color: Int?) {
        color?.let {
            binding.levelManFace.setColorFilter(it)
            binding.levelWomanFace.setColorFilter(it)
        }
    }

    /** Applies [color] to the visor layer. No-op if null. */
    fun colorVisiera(color: Int?) {
        color?.let { binding.levelBodyVisiera.setColorFilter(it) }
    }

    /** Alias that maps a color to the visor layer. */
    fun colorVisor(color: Int) {
        colorVisiera(color)
    }

    /**
     * Indicates whether the male avatar variant is active.
     *
     * Setting the value updates `maleRadio`/`femaleRadio` and the layer visibility.
     * Assigning `true` selects male, `false` selects female.
     */
    var gender: Boolean
        get() = binding.maleRadio.isChecked
        set(value) {
            // Only the chosen button is checked, because the RadioGroup unchecks the other one.
            // Unchecking a button directly would leave neither selected. The explicit refresh
            // below also covers the case where the button was already checked and no change event
            // fires.
            if (value) binding.maleRadio.isChecked = true else binding.femaleRadio.isChecked = true
            updateLayerVisibility(value)
        }

    /**
     * Refreshes the layer visibility for the currently selected gender when [default] is true.
     *
     * @param default whether to refresh the layer visibility
     */
    fun isDefaultToShow(default: Boolean) {
        if (default) updateLayerVisibility(gender)
    }


    /** Safely parses a hex/color string returning null when the color is invalid. */
    private fun parseColorOrNull(colorStr: String): Int? {
        // These inputs return null before reaching parseColor. Only IllegalArgumentException is
        // caught, so any other exception from parseColor still propagates. For example, "#FFAA00"
        // yields an int, while "#GG0000" yields null.
        if (colorStr.isEmpty() || colorStr == "#") return null
        return try {
            Color.parseColor(colorStr)
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    /** Applies the "default" palette used when the saved configuration is empty or invalid. */
    fun applyDefaultColors() {
        colorSkin(Color.parseColor("#FFC099"))
        colorHair(Color.parseColor("#A0522D"))
        colorBody(Color.WHITE)
        colorArm(Color.parseColor("#FFA500"))
        colorArm2(Color.parseColor("#FF9500"))
        colorDecoration(Color.parseColor("#999999"))
        colorVisiera(Color.parseColor("#FF9500"))
        colorBackground(Color.parseColor("#999999"))
    }

    /**
     * Inflates the internal layout and initializes binding references.
     * Sets up the gender radio group listener for user interactions.
     */
    private fun initView(attrs: AttributeSet?) {
        binding = PilotIconComponentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        isSaveEnabled = false // disable automatic state saving
        attrs?.let { context.obtainStyledAttributes(it, R.styleable.PilotIconComponent, 0, 0).recycle() }
        binding.genderRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val isMale = checkedId == binding.maleRadio.id
            updateLayerVisibility(isMale)
            onGenderChanged?.invoke(isMale)
        }
        // Male layers are shown until a gender is set, regardless of which radio button the layout
        // checks.
        updateLayerVisibility(true) // default to male initially
    }

    /**
     * Shows the male or female variant, hiding the other, while keeping common body layers visible.
     * @param isMale true to display the male variant; false for the female variant
     */
    fun updateLayerVisibility(isMale: Boolean) {
        if (isMale) {
            binding.levelManBase.show()
            binding.levelManFace.show()
            binding.levelManHair.show()
            binding.levelWomanBase.hide()
            binding.levelWomanFace.hide()
            binding.levelWomanHair.hide()
        } else {
            binding.levelManBase.hide()
            binding.levelManFace.hide()
            binding.levelManHair.hide()
            binding.levelWomanBase.show()
            binding.levelWomanFace.show()
            binding.levelWomanHair.show()
        }
        // The shared layers are shown on every call, so hiding one elsewhere is undone by the next
        // gender update.
        binding.levelBody1.show() // always visible body layer
        binding.levelBodyArm1.show() // always visible arm layer
        binding.levelBodyArm2.show() // always visible arm2 layer
        binding.levelBodyCorpo.show() // always visible body layer
        binding.levelBodyDecorazione.show() // always visible body layer
        binding.levelBodyVisiera.show() // always visible body layer
        binding.pilotBackground.show() // always visible background layer
    }

    /**
     * Updates gender (maleRadio/femaleRadio) and layer visibility.
     */
    fun setGenderSilent(isMale: Boolean) {
        if (isMale) {
            binding.maleRadio.isChecked = true
        } else {
            binding.femaleRadio.isChecked = true
        }
        updateLayerVisibility(isMale)
    }

    /**
     * Applies a full user profile to the avatar (gender + colors).
     * Uses fallback colors when individual profile entries are null.
     */
    fun setupProfile(profile: UserProfileModel) {
        gender = profile.isMale
        colorSkin(profile.skinColor ?: Color.parseColor("#FFC099"))
        colorHair(profile.hairColor ?: Color.parseColor("#A0522D"))
        colorBody(profile.bodyColor ?: Color.WHITE)
        colorArm(profile.armColor ?: Color.parseColor("#FFA500"))
        colorArm2(profile.arm2Color ?: Color.parseColor("#FF9500"))
        colorDecoration(profile.decorationColor ?: Color.parseColor("#999999"))
        colorVisiera(profile.visieraColor ?: Color.parseColor("#FF9500"))
        colorBackground(profile.backgroundColor ?: Color.parseColor("#999999"))
        isDefaultToShow(false)
    }

    /**
     * Parses a compact color configuration string and applies it to the component.
     *
     * Expected string format (the second segment is not used):
     * "isMale|...|#skinHex|#hairHex|#bodyHex|#armHex|#arm2Hex|#decorationHex|#visieraHex|#backgroundHex"
     *
     * If the string has fewer than the minimum required segments, fallback default colors are applied.
     * If empty or flagged as default image it shows defaults.
     */
    fun setupTeamIconComponent(colors: String) {
        if (colors.isEmpty() || RandomColorUtil.isDefaultImageIconPilot(colors)) {
            // Gender is kept here; only its layers are refreshed before the default palette is
            // applied.
            isDefaultToShow(true)
            applyDefaultColors()
            return
        }
        val parts = colors.split("|")
        // Ten segments are needed because indices 0 to 9 are read. Segment 1 is skipped and any
        // extra segments are ignored. With fewer segments the gender stays as it was and only the
        // default palette is applied.
        if (parts.size >= 10) {
            // Only the exact text "1" selects male. "0", "true" or any other value selects female.
            val newIsMale = parts[0] == "1"

            // Each fallback matches the palette in applyDefaultColors and setupProfile, so these
            // three places must change together.
            val skinColor = parseColorOrNull(parts[2]) ?: Color.parseColor("#FFC099")
            val hairColor = parseColorOrNull(parts[3]) ?: Color.parseColor("#A0522D")
            val bodyColor = parseColorOrNull(parts[4]) ?: Color.WHITE
            val armColor = parseColorOrNull(parts[5]) ?: Color.parseColor("#FFA500")
            val arm2Color = parseColorOrNull(parts[6]) ?: Color.parseColor("#FF9500")
            val decorationColor = parseColorOrNull(parts[7]) ?: Color.parseColor("#999999")
            val visiera = parseColorOrNull(parts[8]) ?: Color.parseColor("#FF9500")
            val backgroundColor = parseColorOrNull(parts[9]) ?: Color.parseColor("#999999")

            colorSkin(skinColor)
            colorHair(hairColor)
            colorBody(bodyColor)
            colorArm(armColor)
            colorArm2(arm2Color)
            colorDecoration(decorationColor)
            colorVisiera(visiera)
            colorBackground(backgroundColor)
            // Gender is applied after tinting. The order does not matter because skin and hair
            // colors are set on both variants.
            gender = newIsMale
        } else {
            applyDefaultColors()
        }
        isDefaultToShow(false)
    }

    /**
     * Shows or hides the gender selection radio group.
     *
     * @param isVisible true to display the selector, false to hide it
     */
    fun showGenderSelector(isVisible: Boolean = false) {
        // Called with no argument, the default value hides the selector.
        binding.genderRadioGroup.visibility = if (isVisible) VISIBLE else GONE
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
