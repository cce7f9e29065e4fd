/*
 * Routes bottom-bar taps to the activity's screens. The GP tab consumes the activity's one-shot
 * pendingGpFlow flag, and the league tab leaves navigation to the activity itself.
 */
package app.hilt

import android.view.MenuItem
import app.evdenor.EvdeNorFragment
import app.home.HomeFragment
import app.ranking2.RankingFragment
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.MainActivity
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation of [MainActivity]: each tab replaces the fragment in the frame layout. Every
 * item is let through as selected.
 */
class BottomNavItemListener(val a: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = a
        when (item.itemId) {
            R.id.nav_gp -> {
                activity.showFragment(EvdeNorFragment.newInstance(activity.pendingGpFlow))
                // The flag is cleared after it is passed, so later GP taps open the fragment with
                // false until something sets it again.
                activity.pendingGpFlow = false
            }
            R.id.nav_home -> {
                activity.showFragment(HomeFragment.newInstance())
                // Only the home branch records selectedNavId here.
                activity.selectedNavId = R.id.nav_home
            }
            R.id.nav_league -> activity.goToDashboardLeague()
            R.id.nav_ranking -> activity.showFragment(RankingFragment.newInstance())
        }
        return true
    }
}
