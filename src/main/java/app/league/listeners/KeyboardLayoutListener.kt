/*
 * Reacts to each global layout pass by estimating the on-screen keyboard height and adjusting one
 * of three fragments. The action code decides which fragment type the stored reference is cast to.
 * Code 0 moves the league image's vertical bias, code 1 changes two text sizes, and any other code
 * resizes a description from dimension resources. Each branch casts unconditionally, so the
 * listener must be registered for the matching fragment or it throws ClassCastException.
 */
package app.league.listeners

import android.graphics.Rect
import android.util.Log
import android.util.TypedValue
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.share.BindingFragment
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.createFlow.LeagueCreateNameFragment
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow.LeagueParticipateInsertCodeFragment
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamInvitationCodeFragment

class KeyboardLayoutListener(private val fragment: BindingFragment<*>, private val action: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when(action) {
            0 -> {
                val target = fragment as LeagueCreateNameFragment
                val rect = Rect()
                target.binding.container.getWindowVisibleDisplayFrame(rect)
                val screenHeight = target.binding.container.rootView.height
                // Screen height minus the visible frame height. For example, a 2000 px root with a
                // visible frame from 0 to 1200 gives 800, which is above the 500 px quarter
                // threshold, so the keyboard counts as open.
                val keyboardHeight = screenHeight - (rect.bottom - rect.top)

                // Check if the keyboard is visible
                if (keyboardHeight > screenHeight * 0.25) { // Keyboard is likely open
                    // A lower bias places the image higher within its constraints. Reassigning
                    // layoutParams requests a new layout, so the change takes effect.
                    val params = target.binding.leagueIv.layoutParams as ConstraintLayout.LayoutParams
                    params.verticalBias = 0.3f
                    target.binding.leagueIv.layoutParams = params

                } else { // Keyboard is closed
                    val params = target.binding.leagueIv.layoutParams as ConstraintLayout.LayoutParams
                    // Bias while the keyboard is hidden, applied by the same reassignment.
                    params.verticalBias = 0.6f
                    target.binding.leagueIv.layoutParams = params
                }
            }
            1 -> {
                val target = fragment as LeagueParticipateInsertCodeFragment
                val rect = Rect()
                target.binding.container.getWindowVisibleDisplayFrame(rect)
                val screenHeight = target.binding.container.rootView.height
                val keyboardHeight = screenHeight - (rect.bottom - rect.top)

                // Check if the keyboard is visible
                if (keyboardHeight > screenHeight * 0.25) { // Keyboard is likely open
                    val textSize = target.resources.getDimensionPixelSize(R.dimen.smaller_font_size)
                    // Both sizes are fixed in sp here: 16 while the keyboard is open and 20
                    // otherwise.
                    target.binding.descriptionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    target.binding.labelEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else { // Keyboard is closed
                    val textSize = target.resources.getDimensionPixelSize(R.dimen.smaller_font_size)
                    target.binding.descriptionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    target.binding.labelEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                }
            }
            else -> {
                val target = fragment as CreateTeamInvitationCodeFragment
                val rect = Rect()
                target.binding.root.getWindowVisibleDisplayFrame(rect)
                val screenHeight = target.binding.root.rootView.height
                // Unlike the other branches, the visible top is not added back, so this is only
                // the space below the visible frame. A 2000 px root with a frame bottom of 1900
                // gives 100.
                val keyboardHeight = screenHeight - rect.bottom

                Log.d("KeyboardStatus", "ScreenHeight: $screenHeight, VisibleHeight: ${rect.bottom}, KeyboardHeight: $keyboardHeight")

                // This uses a fixed 200 px threshold instead of a fraction of the screen. The 100
                // px example stays under it and takes the larger size.
                if (keyboardHeight > 200) { // Threshold to determine if keyboard is open
                    Log.d("KeyboardStatus", "Keyboard Open → Reducing Text Size")
                    // getDimension returns pixels, and dividing by density yields dp. setTextSize
                    // reads that value as sp, so it matches the resource only when the font scale
                    // is 1.
                    target.binding.descriptionTv.setTextSize(
                        target.resources.getDimension(R.dimen.smaller_font_size) / target.resources.displayMetrics.density
                    )
                } else {
                    Log.d("KeyboardStatus", "Keyboard Closed → Restoring Text Size")
                    target.binding.descriptionTv.setTextSize(
                        target.resources.getDimension(R.dimen.small_font_size) / target.resources.displayMetrics.density
                    )
                }
            }
        }

    }

}
