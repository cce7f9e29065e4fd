/*
 * Adapts the fingerprint authentication callback to a single BiometricEventHandler. Each of the
 * four outcomes forwards a ResultCode, passing the code and message for errors and help, and nulls
 * for failure and success.
 */
package app.util

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import app.domain.action.ResultCode

class BiometricAuthCallback(private val biometricEventHandler: BiometricEventHandler) : FingerprintManagerCompat.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        biometricEventHandler(ResultCode.ERROR, errorCode, errString)
    }

    override fun onAuthenticationFailed() {
        biometricEventHandler(ResultCode.FAILURE, null, null)
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
        biometricEventHandler(ResultCode.HELP, helpCode, helpString)
    }

    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
        biometricEventHandler(ResultCode.SUCCESS, null, null)
    }
}
