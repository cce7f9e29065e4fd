/*
 * Lets the user customize an avatar by picking colors for its parts and a background. setupContent
 * reads the launch flag and builds userProfile from the team's stored color string, or a random
 * profile when that string is the default pilot icon. It then fills one chip group per palette,
 * wires chips and buttons to CustomizeProfileStateHandler instances told apart by a number, and
 * finally draws the preview. The handlers receive the activity itself, so they can reach
 * userProfile and both apply methods, which copy every field of userProfile into profilePreview.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.create.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.domain.model.user.UserProfileModel
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.config.TeamSession
import app.ui.binding.CustomizeProfileBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.util.RandomColorUtil
import team.create.CustomizeProfileBindingInflater
import team.create.ColorCheckListener
import team.create.CustomizeProfileStateHandler

class CustomizeProfileActivity :
    BaseActivity<CustomizeProfileBinding>(CustomizeProfileBindingInflater) {

    companion object {

        var RESULT_CUSTOMIZE_PROFILE = "RESULT_CUSTOMIZE_PROFILE"

        /**
         * With a launcher the caller gets its result back through that launcher; with a null
         * launcher it falls back to plain startActivity, and no result reaches the caller.
         */
        @JvmStatic
        fun startForResult(
            context: Context,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
            shouldCallIdentificationApi: Boolean = false
        ) {
            val intent = Intent(context, CustomizeProfileActivity::class.java)
            // This key must match the string read in setupContent, or the flag silently falls back
            // to false there.
            intent.putExtra("isToCallIdentificationImageApi", shouldCallIdentificationApi)
            resultLauncher?.launch(intent) ?: context.startActivity(intent)
        }
    }

    /**
     * Set from the launch intent in setupContent; stays false when the extra is absent.
     */
    var shouldCallIdentificationApi = false

    /**
     * Holds the avatar being edited; setupContent replaces this default before anything is drawn.
     */
    var userProfile: UserProfileModel = UserProfileModel.default()

    /**
     * Within each palette the list index becomes the chip id in populateChips, and the first entry
     * is the chip checked by default.
     */
    val skinColors = listOf(
        Color.parseColor("#FFC099"),
        Color.parseColor("#FFE0BD"),
        Color.parseColor("#D4A574"),
        Color.parseColor("#8D5524"),
        Color.parseColor("#654321"),
        Color.parseColor("#3C2415")
    )

    val hairColors = listOf(
        Color.parseColor("#8B4513"),
        Color.parseColor("#000000"),
        Color.parseColor("#FFD700"),
        Color.parseColor("#FF6347"),
        Color.parseColor("#4169E1"),
        Color.parseColor("#FFFFFF")
    )

    val bodyColors = listOf(
        Color.parseColor("#FFFFFF"),
        Color.parseColor("#000000"),
        Color.parseColor("#FF0000"),
        Color.parseColor("#00FF00"),
        Color.parseColor("#0000FF"),
        Color.parseColor("#FFFF00"),
        Color.parseColor("#FF00FF"),
        Color.parseColor("#00FFFF")
    )

    val armColors = listOf(
        Color.parseColor("#FF6B35"),
        Color.parseColor("#FF0000"),
        Color.parseColor("#0000FF"),
        Color.parseColor("#008000"),
        Color.parseColor("#FFA500"),
        Color.parseColor("#800080")
    )

    val arm2Colors = listOf(
        Color.parseColor("#FF4500"),
        Color.parseColor("#DC143C"),
        Color.parseColor("#4169E1"),
        Color.parseColor("#32CD32"),
        Color.parseColor("#FF8C00")
    )

    val decorationColors = listOf(
        Color.parseColor("#FFD700"),
        Color.parseColor("#C0C0C0"),
        Color.parseColor("#FF1493"),
        Color.parseColor("#00CED1"),
        Color.parseColor("#ADFF2F")
    )

    val visieraColors = listOf(
        Color.parseColor("#4169E1"),
        Color.parseColor("#000000"),
        Color.parseColor("#FF0000"),
        Color.parseColor("#FFD700"),
        Color.parseColor("#00FF00")
    )

    val backgroundColors = listOf(
        Color.parseColor("#FFFFFF"),  // Bianco
        Color.parseColor("#000000"),  // Nero
        Color.parseColor("#87CEEB"),  // Azzurro cielo
        Color.parseColor("#FF6347"),  // Pomodoro
        Color.parseColor("#32CD32"),  // Verde lime
        Color.parseColor("#FFD700"),  // Oro/Giallo
        Color.parseColor("#8A2BE2"),  // Viola blu
        Color.parseColor("#FF69B4"),  // Rosa
        Color.parseColor("#DC143C"),  // Cremisi
        Color.parseColor("#4169E1"),  // Blu reale
        Color.parseColor("#228B22"),  // Verde foresta
        Color.parseColor("#FF8C00"),  // Arancione
        Color.parseColor("#2F4F4F"),  // Ardesia scura
        Color.parseColor("#FF1493"),  // Rosa intenso
        Color.parseColor("#00CED1"),  // Turchese
        Color.parseColor("#A9A9A9")   // Grigio scuro
    )

    override fun setupContent() {
        shouldCallIdentificationApi =
            intent.getBooleanExtra("isToCallIdentificationImageApi", false)

        // A default pilot icon string yields a random profile; any other string is parsed back
        // into a profile with UserProfileModel.fromString.
        val colorsString = TeamSession.myTeam.imageTeamColors
        userProfile =
            if (RandomColorUtil.isDefaultImageIconPilot(colorsString)) UserProfileModel.random(null) else UserProfileModel.fromString(
                colorsString
            )

        binding.profilePreview.showGenderSelector(true)

        // Populate all chip groups
        populateChips(binding.skinColorGroup, skinColors, CustomizeProfileStateHandler(this, 0))
        populateChips(binding.hairColorGroup, hairColors, CustomizeProfileStateHandler(this, 3))
        populateChips(binding.bodyColorGroup, bodyColors, CustomizeProfileStateHandler(this, 4))
        populateChips(binding.armColorGroup, armColors, CustomizeProfileStateHandler(this, 5))
        populateChips(binding.arm2ColorGroup, arm2Colors, CustomizeProfileStateHandler(this, 6))
        populateChips(binding.decorationColorGroup, decorationColors, CustomizeProfileStateHandler(this, 7))
        populateChips(binding.visieraColorGroup, visieraColors, CustomizeProfileStateHandler(this, 8))
        populateChips(binding.backgroundColorGroup, backgroundColors, CustomizeProfileStateHandler(this, 9))

        binding.closeIv.clickListener(CustomizeProfileStateHandler(this, 10))

        binding.profilePreview.onGenderChanged = CustomizeProfileStateHandler(this, 11)

        binding.randomBtn.clickListener(CustomizeProfileStateHandler(this, 1))
        binding.saveBtn.clickListener(CustomizeProfileStateHandler(this, 2))

        // Called last, after every chip group is built and has checked its first chip, so the
        // preview is drawn from userProfile as it stands at that point.
        applyProfile()
    }

    override fun applyThemeColor() {
        super.applyThemeColor()
        // Runs after the base theming so the save button's tint follows the current theme.
        binding.saveBtn.changeBackgroundTintByTheme()
    }

    /**
     * Each chip's id is its index in colors, so ids are unique within a group but repeat across
     * groups (skin and hair both start at 0). Every chip in the group shares resultCallback,
     * paired with its own color through ColorCheckListener.
     */
    fun populateChips(chipGroup: ChipGroup, colors: List<Int>, resultCallback: (Int) -> Unit) {
        colors.forEachIndexed { index, color ->
            val chip = Chip(this)

            chip.setChipBackgroundColorResource(android.R.color.transparent)

            // Set stroke properties

            chip.chipStrokeWidth = 2f
            chip.chipStrokeColor = ContextCompat.getColorStateList(this, R.color.white)

            chip.setChipBackgroundColorResource(R.color.black_transparent)

            val drawable: Drawable? =
                ContextCompat.getDrawable(this, R.drawable.ic_circle)
            // If the drawable cannot be loaded, the chip simply gets no icon instead of failing.
            drawable?.setTint(color)
            chip.chipIcon = drawable

            chip.isCheckable = true
            chip.id = index
            chip.setOnCheckedChangeListener(
                ColorCheckListener(
                    resultCallback,
                    color
                )
            )

            chipGroup.addView(chip)
        }

        // Check first item by default
        if (chipGroup.childCount > 0) {
            // Setting isChecked fires the chip's ColorCheckListener, so the first color of each
            // group is reported to its handler during setup. The safe cast leaves any non-Chip
            // child untouched.
            chipGroup.getChildAt(0)?.let { (it as? Chip)?.isChecked = true }
        }
    }

    /**
     * Differs from applyProfileSilently only in setting gender through the gender property rather
     * than setGenderSilent; the color calls and isDefaultToShow(false) are identical, so a change
     * to one should be mirrored in the other.
     */
    fun applyProfile() {
        binding.profilePreview.gender = userProfile.isMale
        binding.profilePreview.colorSkin(userProfile.skinColor)
        binding.profilePreview.colorHair(userProfile.hairColor)
        binding.profilePreview.colorBody(userProfile.bodyColor)
        binding.profilePreview.colorArm(userProfile.armColor)
        binding.profilePreview.colorArm2(userProfile.arm2Color)
        binding.profilePreview.colorDecoration(userProfile.decorationColor)
        binding.profilePreview.colorVisiera(userProfile.visieraColor)
        binding.profilePreview.colorBackground(userProfile.backgroundColor)
        binding.profilePreview.isDefaultToShow(false)
    }

    /**
     * Used where gender must be set with setGenderSilent instead of the gender property that
     * applyProfile assigns.
     */
    fun applyProfileSilently() {
        binding.profilePreview.setGenderSilent(userProfile.isMale)
        binding.profilePreview.colorSkin(userProfile.skinColor)
        binding.profilePreview.colorHair(userProfile.hairColor)
        binding.profilePreview.colorBody(userProfile.bodyColor)
        binding.profilePreview.colorArm(userProfile.armColor)
        binding.profilePreview.colorArm2(userProfile.arm2Color)
        binding.profilePreview.colorDecoration(userProfile.decorationColor)
        binding.profilePreview.colorVisiera(userProfile.visieraColor)
        binding.profilePreview.colorBackground(userProfile.backgroundColor)
        binding.profilePreview.isDefaultToShow(false)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up button goes through handleBackPress before the default up handling runs.
        handleBackPress()
        return super.onSupportNavigateUp()
    }
}
