package callbacks

import app.constants.PreferenceKeys
import app.util.SharedPrefUtil

/** Receives the push-messaging token; kind 2 stores it for the user sync (account/getUser). */
class TokenCallback(private val kind: Int) : (String?) -> Unit {
    override fun invoke(token: String?) {
        when (kind) {
            2 -> if (token != null) SharedPrefUtil.with().save(PreferenceKeys.FCM_TOKEN, token)
            else -> {}
        }
    }
}
