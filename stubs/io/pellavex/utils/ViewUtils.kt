// Stand-in for the Pellavex SDK's view helpers (the SDK can't be had here).
package io.pellavex.utils

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.aloiadavide.fonefantasy.R

fun Fragment.showProgressBar() {
    view?.findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
}

fun Fragment.hideProgressBar() {
    view?.findViewById<View>(R.id.progressBar)?.visibility = View.GONE
}

/** Navigates only from [currentDestinationId], so a double tap does not navigate twice. */
fun NavController.safeNavigate(currentDestinationId: Int, actionId: Int, args: Bundle?) {
    if (currentDestination?.id == currentDestinationId) navigate(actionId, args)
}
