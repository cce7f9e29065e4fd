/*
 * Turns BiometricPrompt authentication callbacks into calls on a single handler, each with a
 * ResultCode, and passes the error code and message only for errors.
 */
package app.util

import app.domain.action.ResultCode
import androidx.biometric.BiometricPrompt

class BiometricCallback(private val onResult: BiometricEventHandler) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onResult(ResultCode.ERROR, errorCode, errString)
    }

    override fun onAuthenticationFailed() {
        // A rejected attempt does not end the prompt, so this can run several times before a
        // success or an error.
        onResult(ResultCode.FAILURE, null, null)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // The AuthenticationResult, including any CryptoObject, is not passed on to the handler.
        onResult(ResultCode.SUCCESS, null, null)
    }
}
