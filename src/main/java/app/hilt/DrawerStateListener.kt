/*
 * Runs a pending side-menu action once the drawer has finished closing. Opening the drawer clears
 * the pending flag, so only an action flagged after the last open runs on close.
 */
package app.hilt

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.gartalin.fantaapp.presentation.MainActivity

class DrawerStateListener(private val activity: MainActivity) : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        activity.pendingSideMenuAction = false
    }

    override fun onDrawerClosed(drawerView: View) {
        if (activity.pendingSideMenuAction) activity.performSideMenuAction()
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}
