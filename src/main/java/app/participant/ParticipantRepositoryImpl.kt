/*
 * Fetches participant and garrivia data, skipping the network when a stored copy is still current.
 * The cached response's lastUpdate is compared with the last-sync participant date, and on a match
 * the caller gets Success(true) at once. Otherwise a Retrofit call is enqueued and its reply is
 * turned into an ApiResult. On success the payload is stored locally and Success(true) is
 * reported; any error reaches the caller as Failure with a message.
 */
package app.participant

import android.util.Log
import app.network.ApiResult
import app.api.ApiRegistry
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.participant.GetParticipantsAndGarriviaRequest
import com.gartalin.fantaapp.data.remote.dto.responseStatus.GenericResponseStatus
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ParticipantRepositoryImpl(var gson: Gson) : ParticipantSource {


    override fun getPilotsAndGarrivia(result: (UIState<*>) -> Unit) {
        val response = DatabaseManager.getInstance().getResponseStoredById("PARTICIPANT_GARRIVIA")
        val lastSync = DatabaseManager.getInstance().getLastSync()
        // With no stored response, or one whose date differs, execution falls through to the
        // request.
        if (response != null && lastSync.participantUpdateDate == response.lastUpdate) {
            result.invoke(UIState.Success(true))
            return
        }

        ApiRegistry.apiBE.participant.enqueue(object : Callback<GenericResponseStatus<GetParticipantsAndGarriviaRequest>> {
            override fun onResponse(
                call: Call<GenericResponseStatus<GetParticipantsAndGarriviaRequest>>?,
                response: Response<GenericResponseStatus<GetParticipantsAndGarriviaRequest>>
            ) {
                // Success is judged on the raw HTTP status of 200 to 299, and a 2xx reply without
                // a parsed body still counts as an error.
                val rawResponse = response.raw()

                val apiResult = if (rawResponse.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        ApiResult.ApiSuccess(data = body)
                    } else {
                        ApiResult.ApiError(errorMessage = "No response body")
                    }
                } else {
                    // For example, a 403 reply becomes "403 Generic error"; only 602 uses the
                    // server's own status message.
                    val errorMessage = when (rawResponse.code) {
                        404 -> "${rawResponse.code} Not found"
                        500 -> "${rawResponse.code} Internal server error"
                        602 -> "${rawResponse.code} ${rawResponse.message}"
                        else -> "${rawResponse.code} Generic error"
                    }
                    ApiResult.ApiError(errorMessage = errorMessage)
                }
                when (apiResult) {
                    is ApiResult.ApiSuccess -> {
                        // Saving with the lastSync date read before the request makes the next
                        // call's comparison match and take the cached path.
                        DatabaseManager.getInstance().addParticipantGarrivia(apiResult.data.obj, lastSync.participantUpdateDate)
                        result.invoke(UIState.Success(true))
                    }
                    is ApiResult.ApiError -> result.invoke(UIState.Failure(apiResult.errorMessage))
                }
            }

            override fun onFailure(
                call: Call<GenericResponseStatus<GetParticipantsAndGarriviaRequest>>?,
                t: Throwable?
            ) {
                val apiErrorMessage = ApiResult.ApiError("Network error")
                result.invoke(UIState.Failure(apiErrorMessage.errorMessage))
                // When t is null this logs the text "null".
                Log.e("onFailure Service", t?.message.toString())
            }
        })
    }

}
