/*
 * Turns forwarded biometric events into actions. SUCCESS runs onSuccess, while every other
 * ResultCode, including FAILURE and HELP, is ignored. The two error handlers are optional, and
 * when one is null its errors do nothing.
 */
package app.util

import app.domain.action.ResultCode

class BiometricEventHandler(
    private val onSuccess: () -> Any?,
    private val onUserCanceled: (() -> Any?)?,
    private val onOtherError: (() -> Any?)?
) : (ResultCode, Int?, CharSequence?) -> Unit {
    override fun invoke(eventType: ResultCode, code: Int?, message: CharSequence?) {
        when (eventType) {
            ResultCode.SUCCESS -> onSuccess()

            ResultCode.ERROR -> {
                // Error code 10 has its own handler
                when (code) {
                    10 -> onUserCanceled?.invoke()
                    else -> onOtherError?.invoke()
                }
            }

            else -> {}
        }
    }
}
