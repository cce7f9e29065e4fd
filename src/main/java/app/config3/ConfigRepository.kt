/*
 * Fetches the last-sync record from the backend and, when asked, the regulation text, and reports
 * the outcome to the caller through the result callback as a UIState. Both requests are enqueued
 * asynchronously with Retrofit. The regulation call is started only inside the success branch of
 * the last-sync callback, so the two requests run one after the other. Each response is first
 * mapped into an ApiResult by HTTP status and body, then branched on. A failed regulation download
 * falls back to the bundled asset, so only a last-sync failure reaches the caller as
 * UIState.Failure.
 */
package app.config3

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response as RetrofitResponse
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.config.LastSyncResponse
import com.gartalin.fantaapp.data.remote.dto.responseStatus.GenericResponseStatus
import com.google.gson.Gson
import app.network.ApiResult
import app.api.ApiRegistry
import app.config.AppConfig
import app.config.TeamSession
import app.util.ReadFileUtil
import okhttp3.Response
import java.util.Locale

class ConfigRepository(
    val gson: Gson
) : ConfigDataSource {
    /**
     * Returns at once and invokes result later from a Retrofit callback, once on each path shown;
     * withRegulation decides whether a second request follows.
     */
    override fun getConfigAndRegulation(
        locale: Locale,
        withRegulation: Boolean,
        result: (UIState<LastSyncResponse>) -> Unit
    ) {
        val apiService = ApiRegistry.apiBE

        val callLastSync = apiService.getLastSync()
        callLastSync.enqueue(object :
            Callback<GenericResponseStatus<LastSyncResponse>> {
            override fun onResponse(
                call: Call<GenericResponseStatus<LastSyncResponse>>?,
                response: RetrofitResponse<GenericResponseStatus<LastSyncResponse>>
            ) {
                val rawResponse: Response = response.raw()
                // isSuccessful is true only for status codes 200 to 299, and any other code
                // becomes an ApiError and later a UIState.Failure.
                val apiResult: ApiResult<GenericResponseStatus<LastSyncResponse>> =
                    if (rawResponse.isSuccessful) {
                        val body = response.body()
                        // A null body on a 2xx response, such as an empty 204, is not a
                        // GenericResponseStatus, so it becomes ApiError "No response body".
                        when (body) {
                            is GenericResponseStatus<*> -> ApiResult.ApiSuccess(
                                body
                            )
                            else -> ApiResult.ApiError("No response body")
                        }
                    } else {
                        // Message is the code plus a suffix, e.g. 404 gives "404 Not found"; 602
                        // appends the text from rawResponse.message.
                        val code = rawResponse.code
                        val errorMessage = when (code) {
                            404 -> " Not found"
                            500 -> " Internal server error"
                            602 -> " " + rawResponse.message
                            else -> " Generic error"
                        }
                        // Codes without their own case fall to the else branch, so 503 yields "503
                        // Generic error".
                        ApiResult.ApiError("$code$errorMessage")
                    }

                when (apiResult) {
                    is ApiResult.ApiSuccess -> {
                        val lastSyncResponse = apiResult.data.obj
                        // The sync record and its fantapointsMax are stored before any regulation
                        // fetch, so they are kept even when the regulation download fails later.
                        DatabaseManager.getInstance().addLastSync(lastSyncResponse)
                        TeamSession.setTotalPoints(lastSyncResponse.fantapointsMax)
                        if (withRegulation) {
                            val apiServiceDropbox = ApiRegistry.apiDropbox
                            val configModel = AppConfig.getConfig()
                            // Starts only after the last sync has succeeded and passes the given
                            // locale to regulationURL.getStringByLang to build the request.
                            val callRegulation = apiServiceDropbox.getJsonFromURI(configModel.regulationURL.getStringByLang(locale))
                            callRegulation.enqueue(object : Callback<String> {
                                override fun onResponse(
                                    call: Call<String>?,
                                    response: RetrofitResponse<String>
                                ) {
                                    val rawResponse: Response = response.raw()
                                    // Uses the same mapping as the last-sync response: non-2xx
                                    // codes and a null body both become an ApiError.
                                    val apiResult: ApiResult<String> =
                                        if (rawResponse.isSuccessful) {
                                            val body = response.body()
                                            when (body) {
                                                is String -> ApiResult.ApiSuccess(
                                                    body
                                                )
                                                else -> ApiResult.ApiError("No response body")
                                            }
                                        } else {
                                            val code = rawResponse.code
                                            val errorMessage = when (code) {
                                                404 -> " Not found"
                                                500 -> " Internal server error"
                                                602 -> " " + rawResponse.message
                                                else -> " Generic error"
                                            }
                                            ApiResult.ApiError("$code$errorMessage")
                                        }

                                    when (apiResult) {
                                        is ApiResult.ApiSuccess -> {
                                            val trimmedBody = apiResult.data
                                            AppConfig.setRegulation(trimmedBody)
                                            // The caller receives the last-sync data, not the
                                            // regulation, which is handed to
                                            // AppConfig.setRegulation instead.
                                            result.invoke(UIState.Success(lastSyncResponse))
                                        }
                                        // Falls back to the regulation bundled in the assets.
                                        is ApiResult.ApiError -> {
                                            AppConfig.setRegulation(ReadFileUtil.getRegulationDataFromAsset(
                                                locale
                                            ))
                                            result.invoke(UIState.Success(lastSyncResponse))
                                        }
                                    }
                                }

                                // A transport failure is handled like an HTTP error: the asset is
                                // used, the caller still gets Success, and the throwable's message
                                // is only logged.
                                override fun onFailure(call: Call<String>?, t: Throwable?) {
                                    val apiResult: ApiResult<String> = ApiResult.ApiError("Network error")
                                    AppConfig.setRegulation(
                                        ReadFileUtil.getRegulationDataFromAsset(locale))
                                    result.invoke(UIState.Success(lastSyncResponse))
                                    Log.e("onFailure Service", t?.message.toString())
                                }
                            })
                        } else {
                            result.invoke(UIState.Success(lastSyncResponse))
                        }
                    }
                    is ApiResult.ApiError -> {
                        // Carries the built message, such as "500 Internal server error", and no
                        // regulation request is made on this path.
                        result.invoke(UIState.Failure(apiResult.errorMessage))
                    }
                }
            }

            override fun onFailure(
                call: Call<GenericResponseStatus<LastSyncResponse>>?,
                t: Throwable?
            ) {
                // The caller always sees "Network error" whatever the throwable is, and a null t
                // logs the text "null".
                val apiResult = ApiResult.ApiError("Network error")
                result.invoke(UIState.Failure(apiResult.errorMessage))
                Log.e("onFailure Service", t?.message.toString())
            }
        })
    }
}
