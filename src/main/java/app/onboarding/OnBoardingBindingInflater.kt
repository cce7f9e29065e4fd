package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.OnboardingBinding

/**
 * Implementation of the function that inflates the data binding class
 */
internal object OnBoardingBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> OnboardingBinding {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): OnboardingBinding {
        // attachToRoot is passed straight through; when true, the inflated view is added to
        // container.
        return OnboardingBinding.inflate(inflater, container, attachToRoot)
    }
}
