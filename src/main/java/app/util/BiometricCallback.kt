package app.util

import app.domain.action.ResultCode
import auth.AuthCallbackBase
import biometric.AuthResult

/**
 * Maps each outcome to a ResultCode for the handler. Only an error passes its code and message;
 * failure and success pass nulls.
 */
class BiometricCallback(private val onResult: BiometricEventHandler) : AuthCallbackBase() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onResult(ResultCode.ERROR, errorCode, errString)
    }

    override fun onAuthenticationFailed() {
        onResult(ResultCode.FAILURE, null, null)
    }

    override fun onAuthenticationSucceeded(result: AuthResult) {
        onResult(ResultCode.SUCCESS, null, null)
    }
}
