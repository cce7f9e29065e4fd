/*
 * Click handler for a dashboard view that routes by the section index given at construction,
 * casting the fragment's host activity to LeagueCreateOrParticipateActivity and asking it to
 * navigate.
 */
package app.league

import android.view.View
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueCreateOrParticipateActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.fragment.LeagueCreateOrParticipateDashboardFragment

internal class DashboardClickListener(
    private val fragment: LeagueCreateOrParticipateDashboardFragment,
    private val section: Int,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // 0 opens league creation, any other value opens the QR code scan to join one
        when (section) {
            0 -> {
                // The cast throws when the fragment is detached (activity is null) or hosted by
                // another activity type.
                val activity = fragment.activity as LeagueCreateOrParticipateActivity
                activity.goToCreateNameSection()
            }

            else -> {
                val activity = fragment.activity as LeagueCreateOrParticipateActivity
                activity.goToParticipateScanQrCodeFragment()
            }
        }
    }
}
