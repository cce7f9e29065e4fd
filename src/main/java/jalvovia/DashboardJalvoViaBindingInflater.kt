/*
 * Exposes JalvoViaBinding.inflate as a function value so it can be passed around as an inflater.
 */
package jalvovia

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.JalvoViaBinding

val DashboardJalvoViaBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> JalvoViaBinding = JalvoViaBinding::inflate
