package jalvovia

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.FragmentDashboardJalvoViaBinding

/**
 * Arguments are inflater, parent and attachToParent, passed straight to the generated inflate.
 */
val DashboardJalvoViaBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardJalvoViaBinding = FragmentDashboardJalvoViaBinding::inflate
