package app.network

/**
 * Outcome of one backend call before it becomes a UIState: the body, or the error text.
 */
sealed class ApiResult<out T> {
    data class ApiSuccess<T>(val data: T) : ApiResult<T>()
    data class ApiError(val errorMessage: String) : ApiResult<Nothing>()
}
