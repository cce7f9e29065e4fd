/*
 * Wraps a result as either success data or a failure message.
 */
package com.gartalin.fantaapp.common.other

sealed class UIState<out T> {
   data class Success<T>(val data: T): UIState<T>()
   data class Failure(val error: String?): UIState<Nothing>()

}
