/*
 * Sends login, user-refresh and premium requests through AuthApi and shows their progress and
 * results as four observable UI streams. Each action first sets its stream to LoadingState. It
 * then passes the API a StateCallback whose mode number picks the stream that gets the result.
 * Modes 0, 3 and 4 share the social-login stream, 1 is premium cancellation, 2 is premium purchase
 * and 5 is the user refresh. logout and autologin both work on the same stored access-token
 * preference.
 */
package app.features

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.config.LeagueState
import app.config.RankingManager
import app.config.TeamSession
import app.config.UserSession
import app.constants.ApiConstants
import app.constants.PreferenceKeys
import app.remote.auth.AuthApi
import app.util.SharedPrefUtil
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginFacebookDto
import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginGoogleDto
import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginXDto
import com.gartalin.fantaapp.data.remote.dto.user.BecomesPremiumDto
import com.gartalin.fantaapp.data.remote.dto.user.FCMTokenModel
import com.gartalin.fantaapp.common.other.LoadingState
import app.livedata.MutableStateLiveData

class AuthViewModel(
        private val repository: AuthApi,
) : ViewModel() {

    /**
     * These are internal so StateCallback in this module can write to them, while the UI only sees
     * the read-only LiveData properties below.
     */
    internal val loginWithSocialData = MutableStateLiveData<UIState<*>>()
    internal val updateUserData = MutableStateLiveData<UIState<*>>()
    internal val becamePremiumData = MutableStateLiveData<UIState<*>>()
    internal val cancelPremiumData = MutableStateLiveData<UIState<*>>()

    val loginWithSocial: LiveData<UIState<*>>
        get() = loginWithSocialData
    val updateUser: LiveData<UIState<*>>
        get() = updateUserData
    val becamePremium: LiveData<UIState<*>>
        get() = becamePremiumData
    val cancelPremium: LiveData<UIState<*>>
        get() = cancelPremiumData

    /**
     * Google, Facebook and X logins all report to loginWithSocial, so the stream alone does not
     * tell an observer which provider gave the result.
     */
    fun loginWithGoogle(token: String) {
        loginWithSocialData.value = LoadingState
        val model = SocialLoginGoogleDto.Request(token)
        repository.loginWithGoogle(model, StateCallback(0, this))
    }

    fun loginWithFacebook(token: String) {
        loginWithSocialData.value = LoadingState
        repository.loginWithFacebook(SocialLoginFacebookDto.Request(token), StateCallback(3, this))
    }

    fun loginWithX(token: String, secret: String) {
        loginWithSocialData.value = LoadingState
        val model = SocialLoginXDto.Request(token, secret)
        repository.loginWithX(model, StateCallback(4, this))
    }

    /**
     * This stream is the only one set through postValue, both here and in StateCallback's else
     * branch, which mode 5 reaches; a null fcmToken is passed on unchanged.
     */
    fun getUser(fcmToken: String?, lang: String) {
        updateUserData.postValue(LoadingState)
        repository.getUser(FCMTokenModel(lang, ApiConstants.OS_TYPE_FCM_TOKEN, fcmToken), StateCallback(5, this))
    }

    fun becomePremium(idTransaction: String, type: String) {
        becamePremiumData.value = LoadingState
        repository.becomesPremium(BecomesPremiumDto(idTransaction, type), StateCallback(2, this))
    }

    fun cancelPremium() {
        cancelPremiumData.value = LoadingState
        repository.cancelPremium(StateCallback(1, this))
    }

    /**
     * Saving an empty token makes autologin return false afterwards; the four streams are not
     * cleared, so observers keep their last state.
     */
    fun logout() {
        val sp = SharedPrefUtil.with()
        sp.save(PreferenceKeys.ACCESS_TOKEN_STORED, "")
        SharedPrefUtil.with().save(PreferenceKeys.ADS_COUNTER_SKIPPER, 0)
        UserSession.reset()
        TeamSession.reset()
        LeagueState.reset()
        RankingManager.reset()
    }

    /**
     * This is true only for a stored non-empty token: after logout the stored "" makes
     * isNullOrEmpty true, so the result is false.
     */
    fun autologin() =
        SharedPrefUtil.with().getString(PreferenceKeys.ACCESS_TOKEN_STORED, "").isNullOrEmpty().not()
}
