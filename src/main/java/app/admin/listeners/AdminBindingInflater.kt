package app.admin.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityAdminBinding

/**
 * Used wherever a binding factory for the admin activity layout is expected.
 */
object AdminBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityAdminBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ActivityAdminBinding {
        return ActivityAdminBinding.inflate(inflater, parent, attachToRoot)
    }
}
