/*
 * Function object that inflates OnboardingFreeChangeTeamBinding, so code expecting a
 * (LayoutInflater, ViewGroup?, Boolean) function can build this screen's binding.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.OnboardingFreeChangeTeamBinding

/**
 * Implementation of the function that inflates the data binding class
 */
internal object OnBoardingFreeChangeTeamBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> OnboardingFreeChangeTeamBinding {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): OnboardingFreeChangeTeamBinding {
        // attachToRoot is passed through unchanged; when true the inflated root is added to
        // container.
        return OnboardingFreeChangeTeamBinding.inflate(inflater, container, attachToRoot)
    }
}
