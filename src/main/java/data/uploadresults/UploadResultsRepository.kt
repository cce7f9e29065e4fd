/*
 * Sends an upload-results request to the backend without blocking and reports only a pass/fail
 * outcome to the caller. postUploadResults enqueues the Retrofit call with an
 * UploadResultsCallback that holds the caller's lambda. That callback turns a network failure, a
 * non-2xx status or an empty body into UIState.Failure("false"), and a successful response with a
 * body into UIState.Success("true").
 */
package data.uploadresults

import android.util.Log
import app.api.ApiRegistry
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.responseStatus.GenericResponseStatus
import com.gartalin.fantaapp.data.remote.dto.uploadResults.UploadResultsDto
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.network.ApiResult

class UploadResultsRepository(
    val gson: Gson
) : UploadRepository {

    override fun postUploadResults(request: UploadResultsDto.Request, result: (UIState<*>) -> Unit) {
        // enqueue returns at once, and the result lambda runs later from onResponse or onFailure.
        ApiRegistry.apiBE.uploadResults(request).enqueue(UploadResultsCallback(result))
    }

    internal class UploadResultsCallback(
        private val result: (UIState<*>) -> Unit,
    ) : Callback<GenericResponseStatus<String>> {

        override fun onFailure(call: Call<GenericResponseStatus<String>>, t: Throwable) {
            ApiResult.ApiError("Network error")
            result(UIState.Failure("false"))
            Log.e("onFailure Service", t.message.toString())
        }

        override fun onResponse(call: Call<GenericResponseStatus<String>>, response: Response<GenericResponseStatus<String>>) {
            val apiResult = if (response.raw().isSuccessful) {
                // A 2xx status with a null body still counts as an error, so the caller sees
                // Failure rather than an empty success.
                response.body()?.let { ApiResult.ApiSuccess(it) } ?: ApiResult.ApiError("No response body")
            } else {
                // The status code picks the message text. For example, 404 gives "404 Not found",
                // 602 uses the server's own reason phrase, and any status not listed gives
                // "Generic error".
                val errorMessage = when (response.raw().code) {
                    602 -> "${response.code()} ${response.raw().message}"
                    404 -> """${response.code()} Not found"""
                    500 -> """${response.code()} Internal server error"""
                    else -> """${response.code()} Generic error"""
                }
                ApiResult.ApiError(errorMessage)
            }

            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    result(UIState.Success("true"))
                }
                is ApiResult.ApiError -> {
                    result(UIState.Failure("false"))
                }
            }
        }
    }
}
