package app.features

import com.gartalin.fantaapp.common.other.UIState

/**
 * Routes a UIState<*> to the LiveData chosen by mode. Modes 0, 3 and 4 all go to loginWithSocialData.
 */
class StateCallback(private val mode: Int, private val viewModel: AuthViewModel) : (UIState<*>) -> Unit {
    override fun invoke(value: UIState<*>) {
        when (mode) {
            0 -> viewModel.loginWithSocialData.value = value
            1 -> viewModel.cancelPremiumData.value = value
            2 -> viewModel.becamePremiumData.value = value
            3 -> viewModel.loginWithSocialData.value = value
            4 -> viewModel.loginWithSocialData.value = value
            else -> viewModel.updateUserData.postValue(value)
        }
    }
}
