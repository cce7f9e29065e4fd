/*
 * Wraps each league call on the shared backend client in a callback-based repository. Every method
 * enqueues one asynchronous request and reports its outcome once, as a UIState Success or Failure,
 * through the supplied result lambda. Each callback first folds the HTTP outcome into an
 * ApiResult, turning a non-2xx status or a missing body into an ApiError with a readable message,
 * and then branches on that result. On success, the create, list and detail calls also write the
 * mapped model into LeagueState before invoking result. The exit, remove and join calls leave
 * LeagueState unchanged.
 */
package app.league.remote

import android.util.Log
import app.api.ApiRegistry
import app.config.LeagueState
import app.network.ApiResult
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.league.AddToLeagueDto
import com.gartalin.fantaapp.data.remote.dto.league.CreateLeagueDto
import com.gartalin.fantaapp.data.remote.dto.league.LeagueDetailDto
import com.gartalin.fantaapp.data.remote.dto.league.RemoveTeamFromLeagueDto
import com.gartalin.fantaapp.data.remote.dto.league.SlimLeagueDto
import com.gartalin.fantaapp.data.remote.dto.league.toModel
import com.gartalin.fantaapp.data.remote.dto.responseStatus.GenericResponseStatus
import com.gartalin.fantaapp.domain.model.league.LeagueDetailModel
import com.gartalin.fantaapp.domain.model.league.SlimLeagueModel
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements LeagueRepository on top of ApiRegistry.apiBE. All six methods repeat the same
 * callback shape, so a change to the error mapping has to be made in each of them.
 */
class LeagueRemoteService(val gson: Gson) : LeagueRepository {

    /**
     * Creates a league from the request. On success, the returned league becomes LeagueState's
     * current league and is also passed to result as a SlimLeagueModel.
     */
    override fun createLeague(leagueRequest: CreateLeagueDto.Request, result: (UIState<SlimLeagueModel>) -> Unit) {
        // enqueue returns immediately. result is invoked later from one of the two callbacks
        // below, never during this method call itself.
        ApiRegistry.apiBE.createLeague(leagueRequest).enqueue(object :
            Callback<GenericResponseStatus<CreateLeagueDto.Response>> {

            // Failures that happen before any response is read, such as no connection or a
            // timeout, land here. The caller only sees the fixed text "Network error", while the
            // throwable's message goes to the log, printed as "null" when t or its message is
            // null.
            override fun onFailure(call: Call<GenericResponseStatus<CreateLeagueDto.Response>>, t: Throwable?) {
                val error = ApiResult.ApiError("Network error")
                result.invoke(UIState.Failure(error.errorMessage))
                Log.e("onFailure Service", t?.message.toString())
            }

            override fun onResponse(call: Call<GenericResponseStatus<CreateLeagueDto.Response>>,
                response: Response<GenericResponseStatus<CreateLeagueDto.Response>>) {
                // isSuccessful on the raw OkHttp response is true only for status codes 200 to
                // 299. A 2xx reply with a null body is still turned into an ApiError, so an empty
                // success reply reaches the caller as Failure("No response body").
                val apiResult = if (response.raw().isSuccessful) {
                    response.body()?.let { ApiResult.ApiSuccess(it) }
                        ?: ApiResult.ApiError("No response body")
                } else {
                    // Builds the message from the status code. 404 gives "404 Not found" and 500
                    // gives "500 Internal server error". 602 puts the raw response's message text
                    // after the code. Any other code, for example 503, gives "503 Generic error".
                    ApiResult.ApiError(when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    })
                }
                // Only the two ApiResult cases built just above can reach this branch.
                when (apiResult) {
                    is ApiResult.ApiSuccess -> {
                        // obj is the payload inside GenericResponseStatus. It is mapped once, and
                        // that same model is both stored and returned.
                        val leagueModel = apiResult.data.obj.toModel()
                        // The state is updated before result runs, so code reacting to the success
                        // already finds the new league in LeagueState.
                        LeagueState.setCurrentLeague(leagueModel)
                        result.invoke(UIState.Success(leagueModel))
                    }
                    is ApiResult.ApiError -> result.invoke(UIState.Failure(apiResult.errorMessage))
                }
            }
        })
    }

    /**
     * Leaves the league with the given id. No LeagueState entry is changed here, so any league
     * list held there stays as it was until it is fetched again.
     */
    override fun exitFromLeague(id: String, result: (UIState<String>) -> Unit) {
        ApiRegistry.apiBE.deleteExitFromLeague(id).enqueue(object :
            Callback<GenericResponseStatus<String>> {

            // Handles failures the same way as createLeague: the caller gets the fixed "Network
            // error" text and the throwable's message only goes to the log.
            override fun onFailure(call: Call<GenericResponseStatus<String>>, t: Throwable?) {
                val error = ApiResult.ApiError("Network error")
                result.invoke(UIState.Failure(error.errorMessage))
                Log.e("onFailure Service", t?.message.toString())
            }

            override fun onResponse(call: Call<GenericResponseStatus<String>>,
                response: Response<GenericResponseStatus<String>>) {
                val apiResult = if (response.raw().isSuccessful) {
                    response.body()?.let { ApiResult.ApiSuccess(it) }
                        ?: ApiResult.ApiError("No response body")
                } else {
                    ApiResult.ApiError(when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    })
                }
                // The body's string payload is ignored. Any 2xx reply that has a body is reported
                // as Success("OK").
                when (apiResult) {
                    is ApiResult.ApiSuccess -> {
                        result.invoke(UIState.Success("OK"))
                    }
                    is ApiResult.ApiError -> result.invoke(UIState.Failure(apiResult.errorMessage))
                }
            }
        })
    }

    /**
     * Fetches the list returned by getAllMyLeagues, stores it in LeagueState and then hands it to
     * result.
     */
    override fun getAllMyLeagues(result: (UIState<List<SlimLeagueModel>>) -> Unit) {
        ApiRegistry.apiBE.getAllMyLeagues().enqueue(object :
            Callback<GenericResponseStatus<List<SlimLeagueDto.Response>>> {

            override fun onFailure(call: Call<GenericResponseStatus<List<SlimLeagueDto.Response>>>, t: Throwable?) {
                val error = ApiResult.ApiError("Network error")
                result.invoke(UIState.Failure(error.errorMessage))
                Log.e("onFailure Service", t?.message.toString())
            }

            override fun onResponse(call: Call<GenericResponseStatus<List<SlimLeagueDto.Response>>>,
                response: Response<GenericResponseStatus<List<SlimLeagueDto.Response>>>) {
                // Status folding is the same as above. A body whose obj list is empty still counts
                // as success and stores an empty list.
                val apiResult = if (response.raw().isSuccessful) {
                    response.body()?.let { ApiResult.ApiSuccess(it) }
                        ?: ApiResult.ApiError("No response body")
                } else {
                    ApiResult.ApiError(when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    })
                }

                when (apiResult) {
                    is ApiResult.ApiSuccess -> {

                        // LeagueState receives a new MutableList made by toMutableList, while
                        // result receives the list from a second toModel call. Changes later made
                        // to the stored list therefore do not show up in the list the caller
                        // received.
                        LeagueState.setSlimLeagueList(apiResult.data.obj.toModel().toMutableList())
                        result.invoke(UIState.Success(apiResult.data.obj.toModel()))
                    }
                    is ApiResult.ApiError -> result.invoke(UIState.Failure(apiResult.errorMessage))
                }
            }
        })
    }

    /**
     * Loads one league's details by id. The mapped detail is stored through
     * setCurrentSingleLeague, a different LeagueState setter from the setCurrentLeague used by
     * createLeague.
     */
    override fun getSingleLeague(id: String, result: (UIState<LeagueDetailModel>) -> Unit) {
        ApiRegistry.apiBE.getLeague(id).enqueue(object :
            Callback<GenericResponseStatus<LeagueDetailDto.Response>> {

            override fun onFailure(call: Call<GenericResponseStatus<LeagueDetailDto.Response>>, t: Throwable?) {
                val error = ApiResult.ApiError("Network error")
                result.invoke(UIState.Failure(error.errorMessage))
                Log.e("onFailure Service", t?.message.toString())
            }

            override fun onResponse(call: Call<GenericResponseStatus<LeagueDetailDto.Response>>,
                response: Response<GenericResponseStatus<LeagueDetailDto.Response>>) {
                val apiResult = if (response.raw().isSuccessful) {
                    response.body()?.let { ApiResult.ApiSuccess(it) }
                        ?: ApiResult.ApiError("No response body")
                } else {
                    ApiResult.ApiError(when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    })
                }
                when (apiResult) {
                    is ApiResult.ApiSuccess -> {
                        // obj is mapped twice from the same DTO, once for the stored state and
                        // once for result. The state is written first.
                        LeagueState.setCurrentSingleLeague(apiResult.data.obj.toModel())
                        result.invoke(UIState.Success(apiResult.data.obj.toModel()))
                    }
                    is ApiResult.ApiError -> result.invoke(UIState.Failure(apiResult.errorMessage))
                }
            }
        })
    }

    /**
     * Removes a team from a league as described by the request DTO. Like exitFromLeague, it
     * reports only Success("OK") or a Failure message and leaves LeagueState untouched.
     */
    override fun removeFromLeague(removeTeamFromLeagueDto: RemoveTeamFromLeagueDto.Request, result: (UIState<String>) -> Unit) {
        ApiRegistry.apiBE.patchRemoveTeamFromLeague(removeTeamFromLeagueDto).enqueue(object : Callback<GenericResponseStatus<String>>{
            override fun onFailure(
                call: Call<GenericResponseStatus<String>>,
                t: Throwable?
            ) {
                val error = ApiResult.ApiError("Network error")
                result.invoke(UIState.Failure(error.errorMessage))
                Log.e("onFailure Service", t?.message.toString())
            }

            override fun onResponse(call: Call<GenericResponseStatus<String>>, response: Response<GenericResponseStatus<String>>) {
                // A 2xx reply with no body is a Failure here as well, even though the status code
                // itself was in the success range.
                val apiResult = if (response.raw().isSuccessful) {
                    response.body()?.let { ApiResult.ApiSuccess(it) }
                        ?: ApiResult.ApiError("No response body")
                } else {
                    ApiResult.ApiError(when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    })
                }
                when (apiResult) {
                    is ApiResult.ApiSuccess -> {
                        result.invoke(UIState.Success("OK"))
                    }
                    is ApiResult.ApiError -> result.invoke(UIState.Failure(apiResult.errorMessage))
                }

            }
        })
    }

    /**
     * Adds a user to a league. Unlike the other calls that return a String, success here passes
     * the server's obj string through to result instead of a fixed "OK".
     */
    override fun setNewUserIntoLeague(
        league: AddToLeagueDto.Request,
        result: (UIState<String>) -> Unit
    ) {
        ApiRegistry.apiBE.setNewUserIntoLeague(league).enqueue(object : Callback<GenericResponseStatus<String>>{
            override fun onFailure(
                call: Call<GenericResponseStatus<String>>,
                t: Throwable?
            ) {
                val error = ApiResult.ApiError("Network error")
                result.invoke(UIState.Failure(error.errorMessage))
                Log.e("onFailure Service", t?.message.toString())
            }

            override fun onResponse(call: Call<GenericResponseStatus<String>>, response: Response<GenericResponseStatus<String>>) {
                val apiResult = if (response.raw().isSuccessful) {
                    response.body()?.let { ApiResult.ApiSuccess(it) }
                        ?: ApiResult.ApiError("No response body")
                } else {
                    ApiResult.ApiError(when (response.raw().code) {
                        404 -> "${response.raw().code} Not found"
                        500 -> "${response.raw().code} Internal server error"
                        602 -> "${response.raw().code} ${response.raw().message}"
                        else -> "${response.raw().code} Generic error"
                    })
                }
                when (apiResult) {
                    is ApiResult.ApiSuccess -> {

                        // The payload string is forwarded as it is, with no mapping and no change
                        // to LeagueState.
                        result.invoke(UIState.Success(apiResult.data.obj))
                    }
                    is ApiResult.ApiError -> result.invoke(UIState.Failure(apiResult.errorMessage))
                }
            }
        })
    }
}
