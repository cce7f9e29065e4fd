// Stand-in for the Pellavex SDK's generated binding (the SDK can't be had here), over the app's
// fragment_notifications_list layout.
package io.pellavex.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.aloiadavide.fonefantasy.R

class FragmentNotificationsListBinding(private val rootView: View) : ViewBinding {
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val emptyTextView: TextView = rootView.findViewById(R.id.emptyTextView)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentNotificationsListBinding(inflater.inflate(R.layout.fragment_notifications_list, parent, attachToParent))
    }
}
