package jalvovia

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.FragmentLandingJalvoViaBinding

/**
 * Arguments are inflater, parent and attachToParent, passed straight to the generated inflate.
 */
val LandingJalvoViaBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLandingJalvoViaBinding = FragmentLandingJalvoViaBinding::inflate
