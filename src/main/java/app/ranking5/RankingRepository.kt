/*
 * Fetches ranking data from the backend API and reports results through caller-supplied callbacks
 * as UIState values. The battle royal ranking is stored through DatabaseManager and fetched again
 * only when nothing is stored or the stored response's lastUpdate differs from the last-sync date.
 * The per-team and per-campaign calls always go to the network. Each Retrofit callback converts
 * the raw HTTP response into an ApiResult, turning non-2xx codes and empty bodies into error
 * messages, and then maps that to Success or Failure.
 */
package app.ranking5

import android.util.Log
import app.api.ApiRegistry
import app.network.ApiResult
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.ranking.InfoTeamRanking
import com.gartalin.fantaapp.data.remote.dto.ranking.Ranking
import com.gartalin.fantaapp.data.remote.dto.responseStatus.GenericResponseStatus
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every method reports through its result callback once per call, passing either a UIState.Success
 * or a UIState.Failure that carries a message string.
 */
class RankingRepository(val gson: Gson) : RankingDataSource {

    /**
     * ---- Battle Royal ----
     */
    override fun getBattleRoyal(result: (Any?) -> Unit) {
        // Looks up the stored raw response under a fixed key; null means nothing has been cached
        // yet.
        val rankingBattleRoyalCached = DatabaseManager.getInstance()
            .getResponseStoredById("RANKING_BATTLE_ROYAL")
        // This is read before the request so that onResponse writes the same sync date with the
        // fresh data, which makes the next call take the cache branch.
        val currentLastSync = DatabaseManager.getInstance().getLastSync()

        /**
         * If exist cache data & not is expired
         */
        if (rankingBattleRoyalCached != null
            && currentLastSync.rankingBattleRoyalUpdateDate == rankingBattleRoyalCached.lastUpdate) {
            // On a cache hit the caller gets only Success(true), not the ranking, and must read it
            // from DatabaseManager.getBattleRoyal(). If that returns null, the call fails without
            // fetching again.
            if (DatabaseManager.getInstance().getBattleRoyal() != null) result.invoke(UIState.Success(true))
            else result.invoke(UIState.Failure("Ranking not founded."))
        } else {
            /**
             * If no exist cached or expired data
             */
            ApiRegistry.apiBE.getBattleRoyal().enqueue(object : Callback<GenericResponseStatus<Ranking>> {
                // Transport-level failures such as lost connectivity or timeouts end up here, and
                // all of them are reported with the same fixed message.
                override fun onFailure(call: Call<GenericResponseStatus<Ranking>>?, throwable: Throwable?) {
                    val apiError = ApiResult.ApiError("Network error")
                    System.out.print("Nothing team...")
                    result.invoke(UIState.Failure(apiError.errorMessage))
                    Log.e("onFailure Service", throwable?.message.toString())
                }

                override fun onResponse(call: Call<GenericResponseStatus<Ranking>>?, response: Response<GenericResponseStatus<Ranking>>) {
                    // Map the HTTP outcome to an ApiResult
                    val raw = response.raw()
                    // isSuccessful is true for codes 200 to 299; a 2xx response without a body
                    // still becomes an error below.
                    val apiResult: ApiResult<GenericResponseStatus<Ranking>> = if (raw.isSuccessful) {
                        val body = response.body()
                        if (body != null) ApiResult.ApiSuccess(body) else ApiResult.ApiError("No response body")
                    } else {
                        val code = raw.code
                        // Codes become messages. For example, 404 gives "404 Not found", 602
                        // appends the server's reason phrase, and 503 falls through to "503
                        // Generic error".
                        ApiResult.ApiError(
                            when (code) {
                                404 -> "$code Not found"
                                500 -> "$code Internal server error"
                                602 -> "$code ${raw.message}"
                                else -> "$code Generic error"
                            }
                        )
                    }
                    when (apiResult) {
                        is ApiResult.ApiSuccess -> {
                            // Stores the ranking object tagged with the sync date captured above,
                            // which is the value the cache check compares against.
                            DatabaseManager.getInstance().addRankingBattleRoyal(
                                apiResult.data.obj,
                                currentLastSync.rankingBattleRoyalUpdateDate
                            )
                            // As on the cache path, success carries true rather than the ranking
                            // data.
                            result.invoke(UIState.Success(true))
                        }
                        is ApiResult.ApiError -> {
                            System.out.print("Nothing team...")
                            result.invoke(UIState.Failure(apiResult.errorMessage))
                        }
                    }
                }
            })
        }
    }

    /**
     * Get info team for Ranking
     */
    override fun getInfoTeamForRanking(idCampaign: String, idTeam: String,
                                       result: (Any?) -> Unit)
    {
        // Always goes to the network; nothing in this method is cached.
        ApiRegistry.apiBE.getInfoTeamForRanking(idCampaign, idTeam)
            .enqueue(object : Callback<GenericResponseStatus<InfoTeamRanking>>
            {
                override fun onFailure(call: Call<GenericResponseStatus<InfoTeamRanking>>?,
                                       throwable: Throwable?)
                {
                    val apiError = ApiResult.ApiError("Network error")
                    result.invoke(UIState.Failure(apiError.errorMessage))
                    Log.e("onFailure Service", throwable?.message.toString())
                }

                override fun onResponse(call: Call<GenericResponseStatus<InfoTeamRanking>>?,
                                        response: Response<GenericResponseStatus<InfoTeamRanking>>)
                {
                    // Map the HTTP outcome to an ApiResult
                    val raw = response.raw()
                    // Same HTTP-to-ApiResult mapping as in getBattleRoyal, so the same codes yield
                    // the same messages.
                    val apiResult: ApiResult<GenericResponseStatus<InfoTeamRanking>> = if (raw.isSuccessful) {
                        val body = response.body()
                        if (body != null) ApiResult.ApiSuccess(body) else ApiResult.ApiError("No response body")
                    } else {
                        val code = raw.code
                        ApiResult.ApiError(
                            when (code) {
                                404 -> "$code Not found"
                                500 -> "$code Internal server error"
                                602 -> "$code ${raw.message}"
                                else -> "$code Generic error"
                            }
                        )
                    }
                    when (apiResult) {
                        is ApiResult.ApiSuccess -> {
                            // Any successful body is passed on as its obj, whatever status code it
                            // carries.
                            result.invoke(UIState.Success(apiResult.data.obj))
                        }
                        is ApiResult.ApiError -> {
                            result.invoke(UIState.Failure(apiResult.errorMessage))
                        }
                    }
                }
            })
    }

    /**
     * Get ranking by campaign
     */
    override fun getRankingByCampaign(idCampaign: String, result: (Any?) -> Unit)
    {
        // Per-campaign rankings are not cached, so each call sends a new request.
        ApiRegistry.apiBE.getRankingByCampaign(idCampaign)
            .enqueue(object : Callback<GenericResponseStatus<Ranking>>
            {
                override fun onFailure(call: Call<GenericResponseStatus<Ranking>>?,
                                       throwable: Throwable?)
                {
                    val apiError = ApiResult.ApiError("Network error")
                    result.invoke(UIState.Failure(apiError.errorMessage))
                    Log.e("onFailure Service", throwable?.message.toString())
                }

                override fun onResponse(call: Call<GenericResponseStatus<Ranking>>?,
                                        response: Response<GenericResponseStatus<Ranking>>)
                {
                    // Map the HTTP outcome to an ApiResult
                    val raw = response.raw()
                    val apiResult: ApiResult<GenericResponseStatus<Ranking>> = if (raw.isSuccessful) {
                        val body = response.body()
                        if (body != null) ApiResult.ApiSuccess(body) else ApiResult.ApiError("No response body")
                    } else {
                        val code = raw.code
                        ApiResult.ApiError(
                            when (code) {
                                404 -> "$code Not found"
                                500 -> "$code Internal server error"
                                602 -> "$code ${raw.message}"
                                else -> "$code Generic error"
                            }
                        )
                    }
                    when (apiResult) {
                        is ApiResult.ApiSuccess -> {
                            // A status code of 0 in the body marks success. Any other value, say
                            // 1, reports "Ranking not available!" even when the HTTP response is
                            // 200.
                            if (apiResult.data.status.code == 0) {
                                // Stamps the returned ranking with the requested campaign id
                                // before handing it to the caller.
                                apiResult.data.obj.rankingForCampaign = idCampaign
                                result.invoke(UIState.Success(apiResult.data.obj))
                            } else
                                result.invoke(UIState.Failure("Ranking not available!"))
                        }
                        is ApiResult.ApiError ->
                            result.invoke(UIState.Failure(apiResult.errorMessage))
                    }
                }
            })
    }
}
