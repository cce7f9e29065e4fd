/*
 * Exposes LandingJalvoViaBinding.inflate as a function value taking the inflater, an optional
 * parent and an attach-to-parent flag.
 */
package jalvovia

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LandingJalvoViaBinding

val LandingJalvoViaBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LandingJalvoViaBinding = LandingJalvoViaBinding::inflate
