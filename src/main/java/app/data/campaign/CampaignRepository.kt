/*
 * Makes sure campaigns are stored in the local database and reports the outcome to the caller as a
 * UIState. When the stored response matches the last-sync date, it returns at once; otherwise it
 * fetches the list through Retrofit's asynchronous enqueue and saves it. It also downloads a
 * team-change background image and passes the stream to CampaignManager. Both requests turn the
 * HTTP response into an ApiResult the same way before acting on it.
 */
package app.data.campaign

import android.util.Log
import app.api.ApiRegistry
import app.network.ApiResult
import app.config.CampaignManager
import app.util.AppLogger
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign
import com.gartalin.fantaapp.data.remote.dto.responseStatus.GenericResponseStatus
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CampaignRepository(var gson: Gson) : CampaignSource {

    override fun getCampaigns(result: (UIState<Boolean>) -> Unit) {

        val campaignInfo =
            DatabaseManager.getInstance().getResponseStoredById("CAMPAIGNS")
        val lastSync = DatabaseManager.getInstance().getLastSync()

        // The stored campaigns count as current only when their lastUpdate equals
        // campaignsUpdateDate from the last sync; no row, or a different date, forces a download.
        if (campaignInfo != null && lastSync.campaignsUpdateDate == campaignInfo.lastUpdate) {
            result(UIState.Success(true))
            return
        }


        ApiRegistry.apiBE.getCampaigns().enqueue(object : Callback<GenericResponseStatus<List<Campaign>>> {
            override fun onResponse(
                call: Call<GenericResponseStatus<List<Campaign>>>?,
                response: Response<GenericResponseStatus<List<Campaign>>>
            ) {
                // A successful status with a null body still counts as an error, so the code after
                // this never sees a missing list.
                val apiResult = if (response.raw().isSuccessful) {
                    response.body()?.let { ApiResult.ApiSuccess(it) }
                        ?: ApiResult.ApiError("No response body")
                } else {
                    val statusCode = response.raw().code
                    // The message starts with the code, for example 404 gives "404 Not found", and
                    // any unlisted code such as 403 gives "403 Generic error"; for 602 the
                    // server's own status message is appended.
                    var errorMessage = when (statusCode) {
                        404 -> "$statusCode Not found"
                        500 -> "$statusCode Internal server error"
                        602 -> "$statusCode ${response.raw().message}"

                        else -> "$statusCode Generic error"
                    }
                    ApiResult.ApiError(errorMessage)
                }

                when (apiResult) {
                    is ApiResult.ApiSuccess -> {
                        // The sync date read before the request is stored along with the list of
                        // campaigns.
                        DatabaseManager.getInstance().addCampaigns(
                            apiResult.data.obj,
                            lastSync.campaignsUpdateDate
                        )

                        // The caller is told of success only after the database write, so it can
                        // read the campaigns straight away.
                        result.invoke(UIState.Success(true))
                    }

                    is ApiResult.ApiError -> {

                        result.invoke(UIState.Failure(apiResult.errorMessage))
                    }
                }
            }

            // The caller gets the fixed text "Network error"; the throwable's message goes to the
            // log only.
            override fun onFailure(call: Call<GenericResponseStatus<List<Campaign>>>?, t: Throwable?) {
                val apiError = ApiResult.ApiError("Network error")
                result(UIState.Failure(apiError.errorMessage))
                Log.e("onFailure Service", t?.message.toString())
            }
        })
    }



    /**
     * Returns nothing to the caller: on success the body's byte stream goes to CampaignManager,
     * and every failure is only logged.
     */
    override fun getImageFreeChangeTeam(url:String){


        ApiRegistry.apiDropbox.getFromURI(url).enqueue(object :
            Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                val result: ApiResult<ResponseBody> = ApiResult.ApiError("Network error")
                AppLogger.debug("fetchFromURI", "Error to get bitmap")
                Log.e("onFailure Service", t?.message.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>?,
                response: Response<ResponseBody>
            ) {
                val result = if (response.raw().isSuccessful) {
                    response.body()?.let { ApiResult.ApiSuccess(it) }
                        ?: ApiResult.ApiError("No response body")
                } else {
                    var statusCode = response.raw().code
                    var errorMessage = when (statusCode) {
                        404 -> "$statusCode Not found"
                        500 -> "$statusCode Internal server error"
                        602 -> "$statusCode ${response.raw().message}"

                        else -> "$statusCode Generic error"
                    }
                    ApiResult.ApiError(errorMessage)
                }
                when (result) {
                    is ApiResult.ApiSuccess -> {
                        AppLogger.debug("fetchFromURI", "Downloaed image")
                        CampaignManager.setBGForChangeTeam(result.data.byteStream())
                    }

                    is ApiResult.ApiError -> {
                        AppLogger.debug("fetchFromURI", "Error to get bitmap")
                    }
                }

            }


        })
    }


}
