/*
 * Applies avatar-editing events to the customize-profile activity, and each handler instance is
 * fixed to one action by its branch. Color and gender actions replace host.userProfile with a copy
 * that changes one field. Randomize builds a whole new profile, and save copies the profile into
 * the session team before finishing.
 */
package team.create

import android.content.Intent
import app.config.TeamSession
import com.gartalin.fantaapp.domain.model.user.UserProfileModel
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CustomizeProfileActivity
import kotlin.random.Random

/**
 * Branch selects the action. 0 and 3–9 set one color each, 1 randomizes, 2 saves, and 10 goes
 * back. Any other value sets the gender (isMale). Color branches need an Int input and the last branch needs
 * a Boolean.
 */
class CustomizeProfileStateHandler(
    private val activity: CustomizeProfileActivity,
    private val branch: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val host = activity
        when (branch) {
            0 -> {
                // The cast throws if the value is null or not an Int; the same holds for every
                // color branch.
                val color = o as Int
                host.userProfile = host.userProfile.copy(skinColor = color)
                // Single-color edits use applyProfileSilently, while randomize uses applyProfile.
                host.applyProfileSilently()
            }
            1 -> {
                // Each color is drawn from the host's matching palette list; random() throws
                // NoSuchElementException if a list is empty.
                host.userProfile = UserProfileModel(
                    Random.nextBoolean(),
                    1,
                    host.skinColors.random(),
                    host.hairColors.random(),
                    host.bodyColors.random(),
                    host.armColors.random(),
                    host.arm2Colors.random(),
                    host.decorationColors.random(),
                    host.visieraColors.random(),
                    host.backgroundColors.random()
                )
                host.applyProfile()
            }
            2 -> {
                // The profile is serialised with toApiString into imageTeamColors, and the team is
                // written back through setMyTeam.
                val team = TeamSession.myTeam
                team.imageTeamColors = host.userProfile.toApiString()
                TeamSession.setMyTeam(team)
                // The result extra, whose key and value are the same constant, is set only when
                // shouldCallIdentificationApi is true; otherwise the activity finishes without
                // setting a result.
                if (host.shouldCallIdentificationApi) {
                    val returnIntent = Intent()
                    returnIntent.putExtra(
                        CustomizeProfileActivity.RESULT_CUSTOMIZE_PROFILE,
                        CustomizeProfileActivity.RESULT_CUSTOMIZE_PROFILE
                    )
                    host.setResult(android.app.Activity.RESULT_OK, returnIntent)
                }
                host.finish()
            }
            3 -> {
                val color = o as Int
                host.userProfile = host.userProfile.copy(hairColor = color)
                host.applyProfileSilently()
            }
            4 -> {
                val color = o as Int
                host.userProfile = host.userProfile.copy(bodyColor = color)
                host.applyProfileSilently()
            }
            5 -> {
                val color = o as Int
                host.userProfile = host.userProfile.copy(armColor = color)
                host.applyProfileSilently()
            }
            6 -> {
                val color = o as Int
                host.userProfile = host.userProfile.copy(arm2Color = color)
                host.applyProfileSilently()
            }
            7 -> {
                val color = o as Int
                host.userProfile = host.userProfile.copy(decorationColor = color)
                host.applyProfileSilently()
            }
            8 -> {
                val color = o as Int
                host.userProfile = host.userProfile.copy(visieraColor = color)
                host.applyProfileSilently()
            }
            9 -> {
                val color = o as Int
                host.userProfile = host.userProfile.copy(backgroundColor = color)
                host.applyProfileSilently()
            }
            10 -> {
                host.handleBackPress()
            }
            else -> {
                val checked = o as Boolean
                // Unlike the color branches, no apply method is called after the gender changes.
                host.userProfile = host.userProfile.copy(isMale = checked)
            }
        }
    }
}
