package tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityTutorialBinding

/**
 * An object with the binding's inflate signature. It can be passed wherever a (LayoutInflater,
 * ViewGroup?, Boolean) -> ActivityTutorialBinding is expected.
 */
object TutorialInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActivityTutorialBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ActivityTutorialBinding = ActivityTutorialBinding.inflate(p1, p2, p3)
}
