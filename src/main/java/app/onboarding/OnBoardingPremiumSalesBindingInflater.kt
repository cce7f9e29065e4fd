/*
 * Function object that inflates OnboardingPremiumSalesBinding for code that takes a
 * (LayoutInflater, ViewGroup?, Boolean) function to create a screen's binding.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.OnboardingPremiumSalesBinding

/**
 * Implementation of the function that inflates the data binding class
 */
internal object OnBoardingPremiumSalesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> OnboardingPremiumSalesBinding {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): OnboardingPremiumSalesBinding {
        // The three arguments go straight to the generated inflate method, including attachToRoot.
        return OnboardingPremiumSalesBinding.inflate(inflater, container, attachToRoot)
    }
}
