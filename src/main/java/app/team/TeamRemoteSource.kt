/*
 * Wraps the backend team endpoints of ApiRegistry.apiBE. Each public method builds a Retrofit call
 * and enqueues it with its own nested Callback, which holds the caller's result lambda. Each
 * callback first turns the HTTP response into an ApiResult, which is a success only for a 2xx code
 * with a non-null body, and then maps that to a UIState. Transport failures arrive through
 * onFailure instead. GetTeamCallback updates the shared TeamSession before it notifies the caller.
 * The ChangeTeam and UpdatePodium callbacks also read the status code inside the body, so an HTTP
 * success can still reach the caller as a Failure.
 */
package app.team

import android.util.Log
import app.api.ApiRegistry
import app.config.TeamSession
import app.constants.ApiConstants
import app.network.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.responseStatus.GenericResponseStatus
import com.gartalin.fantaapp.data.remote.dto.team.EnableChangeTeamOneShotDto
import com.gartalin.fantaapp.data.remote.dto.team.JalvoViaDto
import com.gartalin.fantaapp.data.remote.dto.team.Team
import com.gartalin.fantaapp.data.remote.dto.team.TeamModifyRequest
import com.gartalin.fantaapp.data.remote.dto.user.TeamImageDto
import com.google.gson.Gson

/**
 * Each method enqueues one backend call and reports the outcome once through (UIState<*>) -> Unit as
 * UIState.Success or UIState.Failure.
 */
class TeamRemoteSource(
    val gson: Gson
) : TeamApi {

    /**
     * The lambda gets the decoded Team itself rather than true.
     */
    override fun getMyTeam(result: (UIState<*>) -> Unit) {
        ApiRegistry.apiBE.getTeam().enqueue( GetTeamCallback(result))
    }

    /**
     * Success(true) follows any 2xx response with a body; the body's own status is not read.
     */
    override fun deleteMyTeam(result: (UIState<*>) -> Unit) {
        ApiRegistry.apiBE.deleteTeam().enqueue(DeleteTeamCallback(result))
    }

    /**
     * Sends the whole TeamModifyRequest through addNewTeam and maps the outcome the same way as
     * deleteMyTeam.
     */
    override fun saveMyTeam(team: TeamModifyRequest, result: (UIState<*>) -> Unit) {
        ApiRegistry.apiBE.addNewTeam(team).enqueue(SaveTeamCallback(result))
    }

    /**
     * Unlike saveMyTeam, a 2xx response can still fail here when the body carries status code 1 or
     * 2.
     */
    override fun changeTeam(team: TeamModifyRequest, result: (UIState<*>) -> Unit) {
        ApiRegistry.apiBE.updateTeam(team).enqueue(ChangeTeamCallback(result))
    }

    /**
     * The outcome depends only on the HTTP code and on whether a body is present.
     */
    override fun enableChangeTeamOnShot(req: EnableChangeTeamOneShotDto.Request, result: (UIState<*>) -> Unit) {
        ApiRegistry.apiBE.enableChangeTeamOneShot(req).enqueue(EnableChangeTeamCallback(result))
    }

    /**
     * Goes through the setProfileImage endpoint; the Boolean in the reply is not read.
     */
    override fun setImage(request: TeamImageDto.Request, result: (UIState<*>) -> Unit) {
        ApiRegistry.apiBE.setProfileImage(request).enqueue(SetImageCallback(result))
    }

    /**
     * Sends no request data; the outcome is mapped as in the other callbacks that do not read the
     * body.
     */
    override fun setSocialTagInstagram(result: (UIState<*>) -> Unit) {
        ApiRegistry.apiBE.setTagInstagram().enqueue(SetInstagramTagCallback(result))
    }

    /**
     * Any nonzero status code in a 2xx body is reported as ERROR_UPDATE_GUESS_PODIUM.
     */
    override fun updatePodium(requestJalvoVia: JalvoViaDto.Request, result: (UIState<*>) -> Unit) {
        ApiRegistry.apiBE.updatePodium(requestJalvoVia).enqueue(UpdatePodiumCallback(result))
    }

    /**
     * Typed on GenericResponseStatus<Team>, so on success data.obj is a Team and is passed through
     * to the caller.
     */
    class GetTeamCallback(private val result: (UIState<*>) -> Unit): Callback<GenericResponseStatus<Team>> {
        override fun onResponse(call: Call<GenericResponseStatus<Team>>?, response: Response<GenericResponseStatus<Team>>) {

            // raw().isSuccessful is true for codes 200 to 299. A 2xx whose body() is null, as with
            // a 204, becomes the "No response body" error, so the success branch never sees a null
            // body.
            val apiResult = if (response.raw().isSuccessful) {
                response.body()?.let { responseBody ->
                    ApiResult.ApiSuccess(responseBody)
                } ?: ApiResult.ApiError("No response body")
            } else {
                // Only 404, 500 and 602 get their own text, and 602 adds the HTTP reason phrase of
                // the raw response. For example, a 503 becomes "503 Generic error" and a 404
                // becomes "404 Not found".
                ApiResult.ApiError(
                    when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    }
                )
            }

            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    // The team is stored in TeamSession before result runs, so a listener that
                    // reads TeamSession inside the lambda already sees the new team.
                    apiResult.data.obj.let {
                        TeamSession.setMyTeam(it)
                        result(UIState.Success(it))
                    }
                }
                is ApiResult.ApiError -> {
                    // print writes to standard output, not Logcat; the caller still gets the
                    // message built from the HTTP code.
                    print("Nothing team...")
                    result(UIState.Failure(apiResult.errorMessage))
                }
            }
        }

        /**
         * Retrofit calls this instead of onResponse when no HTTP response came back or its body
         * could not be converted. The caller always gets the fixed text "Network error", and the
         * real cause is only logged.
         */
        override fun onFailure(call: Call<GenericResponseStatus<Team>>?, t: Throwable?) {
            ApiResult.ApiError("Network error").errorMessage.let {
                print("Nothing team...")
                result(UIState.Failure(it))
            }
            // t may be null, and then the literal text "null" is logged; logging runs after result
            // has been called.
            Log.e("onFailure Service", t?.message.toString())
        }
    }

    /**
     * Maps HTTP codes the same way as GetTeamCallback, but it only checks that a body is present,
     * and the caller gets Success(true) instead of data.
     */
    class DeleteTeamCallback(private val result: (UIState<*>) -> Unit): Callback<GenericResponseStatus<Any?>> {
        override fun onResponse(
            call: Call<GenericResponseStatus<Any?>>?,
            response: Response<GenericResponseStatus<Any?>>
        ) {
            val apiResult = if (response.raw().isSuccessful) {
                response.body()?.let { responseBody ->
                    ApiResult.ApiSuccess(responseBody)
                } ?: ApiResult.ApiError("No response body")
            } else {
                ApiResult.ApiError(
                    when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    }
                )
            }

            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    // The status code inside the body is not examined, so any 2xx with a body
                    // reaches the caller as Success(true).
                    result(UIState.Success(true))
                }
                is ApiResult.ApiError -> {
                    result(UIState.Failure(apiResult.errorMessage))
                }
            }
        }

        /**
         * Any transport or conversion failure becomes "Network error", and the throwable's message
         * is logged afterwards.
         */
        override fun onFailure(call: Call<GenericResponseStatus<Any?>>?, t: Throwable?) {
            ApiResult.ApiError("Network error").errorMessage.let {
                result(UIState.Failure(it))
            }
            Log.e("onFailure Service", t?.message.toString())
        }
    }

    /**
     * Behaves like DeleteTeamCallback; the two differ only in the call that enqueues them.
     */
    class SaveTeamCallback(private val result: (UIState<*>) -> Unit): Callback<GenericResponseStatus<Any?>> {
        override fun onResponse(
            call: Call<GenericResponseStatus<Any?>>?,
            response: Response<GenericResponseStatus<Any?>>
        ) {
            val apiResult = if (response.raw().isSuccessful) {
                response.body()?.let { responseBody ->
                    ApiResult.ApiSuccess(responseBody)
                } ?: ApiResult.ApiError("No response body")
            } else {
                ApiResult.ApiError(
                    when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    }
                )
            }

            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    // As in DeleteTeamCallback, the body's contents do not change the outcome.
                    result(UIState.Success(true))
                }
                is ApiResult.ApiError -> {
                    result(UIState.Failure(apiResult.errorMessage))
                }
            }
        }

        override fun onFailure(call: Call<GenericResponseStatus<Any?>>?, t: Throwable?) {
            ApiResult.ApiError("Network error").errorMessage.let {
                result(UIState.Failure(it))
            }
            Log.e("onFailure Service", t?.message.toString())
        }
    }

    /**
     * Adds a second step after the HTTP check: the status code inside a successful body picks the
     * outcome.
     */
    class ChangeTeamCallback(private val result: (UIState<*>) -> Unit): Callback<GenericResponseStatus<Any?>> {
        override fun onResponse(
            call: Call<GenericResponseStatus<Any?>>?,
            response: Response<GenericResponseStatus<Any?>>
        ) {
            val apiResult = if (response.raw().isSuccessful) {
                response.body()?.let { responseBody ->
                    ApiResult.ApiSuccess(responseBody)
                } ?: ApiResult.ApiError("No response body")
            } else {
                ApiResult.ApiError(
                    when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    }
                )
            }

            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    // With HTTP 200, status.code 1 gives Failure(ERROR_CHANGE_TEAM_EXPIRED), 2
                    // gives Failure(ERROR_CHANGE_TEAM_ONE_SHOT), and 0 or any other value gives
                    // Success(true). A non-2xx response never reaches this check.
                    if(apiResult.data.status.code == 1)
                        result(UIState.Failure(ApiConstants.ERROR_CHANGE_TEAM_EXPIRED))
                    else if(apiResult.data.status.code == 2)
                        result(UIState.Failure(ApiConstants.ERROR_CHANGE_TEAM_ONE_SHOT))
                    else
                        result(UIState.Success(true))
                }
                is ApiResult.ApiError -> {
                    // Failures at the HTTP level carry the code-based text, not one of the
                    // change-team constants.
                    result(UIState.Failure(apiResult.errorMessage))
                }
            }
        }

        override fun onFailure(call: Call<GenericResponseStatus<Any?>>?, t: Throwable?) {
            ApiResult.ApiError("Network error").errorMessage.let {
                result(UIState.Failure(it))
            }
            Log.e("onFailure Service", t?.message.toString())
        }
    }

    /**
     * Used by enableChangeTeamOnShot; any 2xx with a body gives Success(true) without its status
     * being read.
     */
    class EnableChangeTeamCallback(private val result: (UIState<*>) -> Unit): Callback<GenericResponseStatus<Any?>> {
        override fun onResponse(
            call: Call<GenericResponseStatus<Any?>>?,
            response: Response<GenericResponseStatus<Any?>>
        ) {
            val apiResult = if (response.raw().isSuccessful) {
                response.body()?.let { responseBody ->
                    ApiResult.ApiSuccess(responseBody)
                } ?: ApiResult.ApiError("No response body")
            } else {
                ApiResult.ApiError(
                    when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    }
                )
            }

            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    result(UIState.Success(true))
                }
                is ApiResult.ApiError -> {
                    result(UIState.Failure(apiResult.errorMessage))
                }
            }
        }

        override fun onFailure(call: Call<GenericResponseStatus<Any?>>?, t: Throwable?) {
            ApiResult.ApiError("Network error").errorMessage.let {
                result(UIState.Failure(it))
            }
            Log.e("onFailure Service", t?.message.toString())
        }
    }

    /**
     * The Boolean payload is in the type but is never read, so the value it carries does not
     * affect the outcome.
     */
    class SetImageCallback(private val result: (UIState<*>) -> Unit): Callback<GenericResponseStatus<Boolean>> {
        override fun onResponse(
                call: Call<GenericResponseStatus<Boolean>>?,
                response: Response<GenericResponseStatus<Boolean>>
        ) {
            val apiResult = if (response.raw().isSuccessful) {
                response.body()?.let { responseBody ->
                    ApiResult.ApiSuccess(responseBody)
                } ?: ApiResult.ApiError("No response body")
            } else {
                ApiResult.ApiError(
                        when (response.raw().code) {
                            404 -> "${response.raw().code} Not found"
                            500 -> "${response.raw().code} Internal server error"
                            602 -> "${response.raw().code} ${response.raw().message}"
                            else -> "${response.raw().code} Generic error"
                        }
                )
            }

            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    // Any 2xx with a non-null body reaches this branch.
                    result(UIState.Success(true))
                }
                is ApiResult.ApiError -> {
                    result(UIState.Failure(apiResult.errorMessage))
                }
            }
        }

        override fun onFailure(call: Call<GenericResponseStatus<Boolean>>?, t: Throwable?) {
            ApiResult.ApiError("Network error").errorMessage.let {
                result(UIState.Failure(it))
            }
            Log.e("onFailure Service", t?.message.toString())
        }
    }

    /**
     * Typed on GenericResponseStatus<Any>, a non-null payload type, unlike the Any? used by the
     * other simple callbacks; the outcome is mapped the same way.
     */
    class SetInstagramTagCallback(private val result: (UIState<*>) -> Unit): Callback<GenericResponseStatus<Any>> {
        override fun onResponse(
            call: Call<GenericResponseStatus<Any>>?,
            response: Response<GenericResponseStatus<Any>>
        ) {
            val apiResult = if (response.raw().isSuccessful) {
                response.body()?.let { responseBody ->
                    ApiResult.ApiSuccess(responseBody)
                } ?: ApiResult.ApiError("No response body")
            } else {
                ApiResult.ApiError(
                    when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    }
                )
            }

            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    // The result carries true, not the decoded body.
                    result(UIState.Success(true))
                }
                is ApiResult.ApiError -> {
                    result(UIState.Failure(apiResult.errorMessage))
                }
            }
        }

        override fun onFailure(call: Call<GenericResponseStatus<Any>>?, t: Throwable?) {
            ApiResult.ApiError("Network error").errorMessage.let {
                result(UIState.Failure(it))
            }
            Log.e("onFailure Service", t?.message.toString())
        }
    }

    /**
     * Treats status code 0 as the only successful value inside a 2xx body.
     */
    class UpdatePodiumCallback(private val result: (UIState<*>) -> Unit): Callback<GenericResponseStatus<Any?>> {
        override fun onResponse(
            call: Call<GenericResponseStatus<Any?>>?,
            response: Response<GenericResponseStatus<Any?>>
        ) {
            val apiResult = if (response.raw().isSuccessful) {
                response.body()?.let { responseBody ->
                    ApiResult.ApiSuccess(responseBody)
                } ?: ApiResult.ApiError("No response body")
            } else {
                ApiResult.ApiError(
                    when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    }
                )
            }

            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    // For example, HTTP 200 with status.code 3 gives
                    // Failure(ERROR_UPDATE_GUESS_PODIUM), and only status.code 0 gives
                    // Success(true).
                    if(apiResult.data.status.code != 0){
                        result(UIState.Failure(ApiConstants.ERROR_UPDATE_GUESS_PODIUM))
                    }else
                        result(UIState.Success(true))
                }
                is ApiResult.ApiError -> {
                    // Non-2xx responses and missing bodies still carry the text built from the
                    // HTTP code.
                    result(UIState.Failure(apiResult.errorMessage))
                }
            }
        }

        /**
         * As in the other callbacks, the caller gets only "Network error", and the cause goes to
         * the log.
         */
        override fun onFailure(call: Call<GenericResponseStatus<Any?>>?, t: Throwable?) {
            ApiResult.ApiError("Network error").errorMessage.let {
                result(UIState.Failure(it))
            }
            Log.e("onFailure Service", t?.message.toString())
        }
    }
}
