package app.velleria

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityVelleRiaBinding

/**
 * Function object, so the binding's inflate can go where a three-argument inflater function is
 * expected.
 */
object VelleRiaInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityVelleRiaBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ActivityVelleRiaBinding = ActivityVelleRiaBinding.inflate(inflater, container, attach)
}
