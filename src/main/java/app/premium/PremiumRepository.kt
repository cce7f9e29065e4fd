/*
 * Loads the premium configuration asynchronously through Retrofit's enqueue and reports the
 * outcome to the caller as a UIState. A response is first reduced to an ApiResult. On success the
 * DTO becomes a PremiumModel, which is cached in PremiumManager and then passed on as Success.
 * HTTP errors, empty bodies and network failures all end as Failure with a message string.
 */
package app.premium

import android.util.Log
import app.api.ApiRegistry
import app.config.PremiumManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.premium.PremiumDto
import com.gartalin.fantaapp.data.remote.dto.premium.toModel
import com.gartalin.fantaapp.domain.model.premium.PremiumModel
import com.google.gson.Gson
import app.network.ApiResult

class PremiumRepository(val gson: Gson) : PremiumSource {

    override fun getPremiumConfig(result: (UIState<PremiumModel>) -> Unit) {
        ApiRegistry.apiBeResources.getPremiumConfig().enqueue(object : Callback<PremiumDto.Response> {
            override fun onResponse(
                call: Call<PremiumDto.Response>,
                response: Response<PremiumDto.Response>
            ) {
                val apiResult: ApiResult<PremiumDto.Response> =
                    if (response.raw().isSuccessful) {
                        response.body()?.let { ApiResult.ApiSuccess(it) } ?: ApiResult.ApiError("No response body")
                    } else {
                        // Each message starts with the status code. For example, 404 gives "404
                        // Not found", 602 appends the server's status message, and 403 falls
                        // through to "403 Generic error".
                        ApiResult.ApiError(when (response.raw().code) {
                            500 -> "${response.raw().code} Internal server error"
                            404 -> "${response.raw().code} Not found"
                            602 -> "${response.raw().code} ${response.raw().message}"
                            else -> "${response.raw().code} Generic error"
                        })
                    }

                when (apiResult) {
                    is ApiResult.ApiSuccess -> {
                        val data = apiResult.data.toModel()
                        // The model is cached before the callback runs, so code reacting to
                        // Success can already read it from PremiumManager.
                        PremiumManager.setData(data)
                        result.invoke(UIState.Success(data))
                    }
                    is ApiResult.ApiError -> {
                        result.invoke(UIState.Failure(apiResult.errorMessage))
                    }
                }
            }

            override fun onFailure(call: Call<PremiumDto.Response>, t: Throwable?) {
                // Network failures report the fixed text "Network error", and the throwable's
                // message is only logged. A null throwable logs the text "null".
                result.invoke(UIState.Failure(ApiResult.ApiError("Network error").errorMessage))
                Log.e("onFailure Service", t?.message.toString())
            }
        })
    }
}
