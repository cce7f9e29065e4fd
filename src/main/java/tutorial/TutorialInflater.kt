package tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TutorialBinding

/**
 * An object with the binding's inflate signature. It can be passed wherever a (LayoutInflater,
 * ViewGroup?, Boolean) -> TutorialBinding is expected.
 */
object TutorialInflater : Function3<LayoutInflater, ViewGroup?, Boolean, TutorialBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TutorialBinding = TutorialBinding.inflate(p1, p2, p3)
}
