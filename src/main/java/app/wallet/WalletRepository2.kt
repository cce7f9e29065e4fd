/*
 * Fetches wallet data from the backend through ApiRegistry.apiBE and reports each outcome to a
 * caller-supplied callback as a UIState. Every method enqueues a Retrofit call and returns at
 * once. The callback runs later, from either onFailure or onResponse. Each onResponse first folds
 * the HTTP response into an ApiResult. It then maps success to UIState.Success carrying the body's
 * obj, and errors to UIState.Failure carrying a message. getInfo also stores its mapped model
 * through WalletSession before reporting, and postSelectVoucherType sends a request and returns
 * obj without conversion.
 */
package app.wallet

import android.util.Log
import app.api.ApiRegistry
import app.network.ApiResult
import app.network.ApiResult.ApiError
import app.network.ApiResult.ApiSuccess
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.responseStatus.GenericResponseStatus
import com.gartalin.fantaapp.data.remote.dto.wallet.EvriBexDto
import com.gartalin.fantaapp.data.remote.dto.wallet.WalletInfoDto
import com.gartalin.fantaapp.data.remote.dto.wallet.WalletSelectVoucherTypeDto
import com.gartalin.fantaapp.data.remote.dto.wallet.WalletVoucherTypesDto
import com.gartalin.fantaapp.data.remote.dto.wallet.toModel
import com.gartalin.fantaapp.domain.model.wallet.EvriBexModel
import com.gartalin.fantaapp.domain.model.wallet.WalletInfoModel
import com.gartalin.fantaapp.domain.model.wallet.WalletVoucherTypesModel
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

/**
 * The gson instance is held as a public property, while the request methods below reach the API
 * through the ApiRegistry singleton rather than through a constructor argument.
 */
class WalletRepository2 (
    val gson: Gson
) :
    WalletRepository {

    /**
     * Returns immediately, and the caller's result lambda receives the outcome later from the
     * Retrofit callback, so callers must not expect a value when this call returns.
     */
    override fun getAllVoucherType(result: (UIState<WalletVoucherTypesModel>) -> Unit) {
        val call: Call<GenericResponseStatus<WalletVoucherTypesDto.Response>> = ApiRegistry.apiBE.getAllVoucherType()
        call.enqueue(object : retrofit2.Callback<GenericResponseStatus<WalletVoucherTypesDto.Response>> {

            override fun onFailure(call: Call<GenericResponseStatus<WalletVoucherTypesDto.Response>>?, t: Throwable?) {
                // Any transport-level failure, such as no connection or a timeout, becomes the
                // fixed text "Network error". The Throwable's own message goes only to the log,
                // after the caller has been notified.
                val errorResult: ApiError = ApiError("Network error")
                result(UIState.Failure(errorResult.errorMessage))
                Log.e("onFailure Service", t?.message.toString())
            }

            override fun onResponse(
                call: Call<GenericResponseStatus<WalletVoucherTypesDto.Response>>?,
                response: Response<GenericResponseStatus<WalletVoucherTypesDto.Response>>
            ) {
                // raw().isSuccessful is true for codes 200 to 299. A success code whose body is
                // null, for example an empty 204 reply, still becomes ApiError("No response
                // body").
                val apiResult: ApiResult<GenericResponseStatus<WalletVoucherTypesDto.Response>> = if (response.raw().isSuccessful) {
                    response.body()?.let {
                        ApiSuccess(it)
                    } ?: ApiError("No response body")
                } else {
                    // Only three codes get their own text: 500 gives "500 Internal server error",
                    // 404 gives "404 Not found", and 602 appends the HTTP reason phrase from
                    // response.message(). Any other non-2xx code, say 401, yields "401 Generic
                    // error".
                    val message = when (response.code()) {
                        500 -> "${response.code()} Internal server error"
                        404 -> "${response.code()} Not found"
                        602 -> "${response.code()} ${response.message()}"
                        else -> "${response.code()} Generic error"
                    }
                    ApiError(message)
                }
                when (apiResult) {
                    is ApiSuccess -> {
                        // Only obj of the wrapper is read and no other field of the body is
                        // checked here, so every 2xx reply with a body is reported as Success.
                        val model: WalletVoucherTypesModel = apiResult.data.obj.toModel()
                        result(UIState.Success(model))
                    }
                    is ApiError -> {result(UIState.Failure(apiResult.errorMessage))}
                }
            }
        })
    }

    /**
     * Same flow as getAllVoucherType, with obj mapped to EvriBexModel.
     */
    override fun getEvriBex(result: (UIState<EvriBexModel>) -> Unit) {
        val call: Call<GenericResponseStatus<EvriBexDto.Response>> = ApiRegistry.apiBE.getEvriBex()
        call.enqueue(object : retrofit2.Callback<GenericResponseStatus<EvriBexDto.Response>> {

            override fun onFailure(call: Call<GenericResponseStatus<EvriBexDto.Response>>?, t: Throwable?) {
                val errorResult: ApiError = ApiError("Network error")
                result(UIState.Failure(errorResult.errorMessage))
                // All four methods log under this same tag, so a log line alone does not show
                // which endpoint failed.
                Log.e("onFailure Service", t?.message.toString())
            }

            override fun onResponse(
                call: Call<GenericResponseStatus<EvriBexDto.Response>>?,
                response: Response<GenericResponseStatus<EvriBexDto.Response>>
            ) {
                val apiResult: ApiResult<GenericResponseStatus<EvriBexDto.Response>> = if (response.raw().isSuccessful) {
                    response.body()?.let {
                        ApiSuccess(it)
                    } ?: ApiError("No response body")
                } else {
                    // This uses the same code-to-message table as getAllVoucherType, so a change
                    // to one copy has to be repeated in the other three methods to keep messages
                    // consistent.
                    val message = when (response.code()) {
                        500 -> "${response.code()} Internal server error"
                        404 -> "${response.code()} Not found"
                        602 -> "${response.code()} ${response.message()}"
                        else -> "${response.code()} Generic error"
                    }
                    ApiError(message)
                }
                when (apiResult) {
                    is ApiSuccess -> {
                        val model: EvriBexModel = apiResult.data.obj.toModel()
                        result(UIState.Success(model))
                    }
                    is ApiError -> {result(UIState.Failure(apiResult.errorMessage))}
                }
            }
        })
    }

    override fun getInfo(result: (UIState<WalletInfoModel>) -> Unit) {
        val call: Call<GenericResponseStatus<WalletInfoDto.Response>> = ApiRegistry.apiBE.getInfo()
        call.enqueue(object : retrofit2.Callback<GenericResponseStatus<WalletInfoDto.Response>> {

            override fun onFailure(call: Call<GenericResponseStatus<WalletInfoDto.Response>>?, t: Throwable?) {
                val errorResult: ApiError = ApiError("Network error")
                result(UIState.Failure(errorResult.errorMessage))
                Log.e("onFailure Service", t?.message.toString())
            }

            override fun onResponse(
                call: Call<GenericResponseStatus<WalletInfoDto.Response>>?,
                response: Response<GenericResponseStatus<WalletInfoDto.Response>>
            ) {
                val apiResult: ApiResult<GenericResponseStatus<WalletInfoDto.Response>> = if (response.raw().isSuccessful) {
                    response.body()?.let {
                        ApiSuccess(it)
                    } ?: ApiError("No response body")
                } else {
                    val message = when (response.code()) {
                        500 -> "${response.code()} Internal server error"
                        404 -> "${response.code()} Not found"
                        602 -> "${response.code()} ${response.message()}"
                        else -> "${response.code()} Generic error"
                    }
                    ApiError(message)
                }
                when (apiResult) {
                    is ApiSuccess -> {
                        val model: WalletInfoModel = apiResult.data.obj.toModel()
                        // Salvataggio sessione
                        app.config.WalletSession.save(model)
                        // The session is saved before result runs, so the caller's Success
                        // handling already sees the stored model. If save throws, result is never
                        // called for this request.
                        result(UIState.Success(model))
                    }
                    is ApiError -> {result(UIState.Failure(apiResult.errorMessage))}
                }
            }
        })
    }

    /**
     * req is handed to the API method unchanged, and on success the caller gets the server's obj
     * string as it is rather than a mapped model.
     */
    override fun postSelectVoucherType(req: WalletSelectVoucherTypeDto.Request, result: (UIState<String>) -> Unit) {
        val call: Call<GenericResponseStatus<String>> = ApiRegistry.apiBE.postSelectVoucherType(req)
        call.enqueue(object : retrofit2.Callback<GenericResponseStatus<String>> {

            override fun onFailure(call: Call<GenericResponseStatus<String>>?, t: Throwable?) {
                val errorResult: ApiError = ApiError("Network error")
                result(UIState.Failure(errorResult.errorMessage))
                Log.e("onFailure Service", t?.message.toString())
            }

            override fun onResponse(
                call: Call<GenericResponseStatus<String>>?, response: Response<GenericResponseStatus<String>>
            ) {
                // Non-2xx and empty-body handling is identical to the getters, so Failure messages
                // here look the same as theirs.
                val apiResult: ApiResult<GenericResponseStatus<String>> = if (response.raw().isSuccessful) {
                    response.body()?.let {
                        ApiSuccess(it)
                    } ?: ApiError("No response body")
                } else {
                    val message = when (response.code()) {
                        500 -> "${response.code()} Internal server error"
                        404 -> "${response.code()} Not found"
                        602 -> "${response.code()} ${response.message()}"
                        else -> "${response.code()} Generic error"
                    }
                    ApiError(message)
                }
                // obj is already the String the caller expects, so there is no toModel step before
                // Success.
                when (apiResult) {
                    is ApiSuccess -> {result(UIState.Success(apiResult.data.obj))}
                    is ApiError -> {result(UIState.Failure(apiResult.errorMessage))}
                }
            }
        })
    }
}
