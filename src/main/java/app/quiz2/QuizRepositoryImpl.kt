/*
 * Fetches the quiz and submits answers through ApiRegistry.apiBE, using Retrofit's asynchronous
 * enqueue, and reports each outcome to the caller as a UIState through the result callback. Both
 * callbacks pass the raw response and the parsed body to handleResponse, which turns them into
 * ApiSuccess or ApiError. The quiz fetch is skipped when the last sync shows no quiz is available.
 */
package app.quiz2

import android.util.Log
import app.api.ApiRegistry
import app.network.ApiResult
import app.config.VelleRiaStore
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.quiz.Quiz
import com.gartalin.fantaapp.data.remote.dto.quiz.request.QuizAnswerRequest
import com.gartalin.fantaapp.data.remote.dto.responseStatus.GenericResponseStatus
import com.google.gson.Gson
import okhttp3.Response
import retrofit2.Call
import retrofit2.Callback

class QuizRepositoryImpl(
    val gson: Gson
): QuizRepository {

    override fun getQuiz(language: String, result: (UIState<*>) -> Unit) {
        // If the last sync marks no quiz as available, no request is made and the failure is
        // reported synchronously, before this method returns.
        if(DatabaseManager.getInstance().getLastSync().quizAvailable)
            ApiRegistry.apiBE.getQuiz(language).enqueue(QuizFetchCallback(result))
        else
            result(UIState.Failure("No quiz."))
    }

    override fun setAnswerId(answerId: Int?, questionId: Int?, result: (UIState<*>) -> Unit){
        // Either id may be null, and both are sent as given.
        val body = QuizAnswerRequest(answerId=answerId, questionId=questionId)
        ApiRegistry.apiBE.setAnswerQuiz(body).enqueue(AnswerSubmitCallback(result))
    }

    class QuizFetchCallback(
        private val result: (UIState<*>) -> Unit,
    ) : Callback<GenericResponseStatus<Quiz>> {
        override fun onResponse(
            call: Call<GenericResponseStatus<Quiz>>?,
            response: retrofit2.Response<GenericResponseStatus<Quiz>>
        ) {
            // Retrofit calls onResponse for any HTTP reply, including 404 or 500, so
            // handleResponse decides between success and error.
            when (val apiResult = handleResponse(response.raw(), response.body())) {
                is ApiResult.ApiSuccess -> {
                    val data = apiResult.data.obj
                    // VelleRiaStore holds the last fetched quiz. Every failure path below clears
                    // it, so it never keeps an old quiz after a failed fetch.
                    VelleRiaStore.data = data
                    result(UIState.Success(data))
                }
                is ApiResult.ApiError -> {
                    VelleRiaStore.data = null
                    result(UIState.Failure(apiResult.errorMessage))
                }
            }
        }

        override fun onFailure(call: Call<GenericResponseStatus<Quiz>>?, t: Throwable?) {
            // onFailure covers transport errors that have no HTTP code. The caller only sees
            // "Network error", and the throwable's message goes to the log.
            val apiResult = ApiResult.ApiError("Network error")
            VelleRiaStore.data = null
            result(UIState.Failure(apiResult.errorMessage))
            Log.e("onFailure Service", t?.message.toString())
        }
    }

    class AnswerSubmitCallback(
        private val result: (UIState<*>) -> Unit,
    ) : Callback<GenericResponseStatus<Boolean>> {
        override fun onResponse(
            call: Call<GenericResponseStatus<Boolean>>?,
            response: retrofit2.Response<GenericResponseStatus<Boolean>>
        ) {
            when (val apiResult = handleResponse(response.raw(), response.body())) {
                is ApiResult.ApiSuccess -> {
                    // The returned payload is not inspected, so any successful reply with a body
                    // reports Success(true).
                    result(UIState.Success(true))
                }
                is ApiResult.ApiError -> {
                    result(UIState.Failure(apiResult.errorMessage))
                }
            }
        }

        override fun onFailure(call: Call<GenericResponseStatus<Boolean>>?, t: Throwable?) {
            val apiResult = ApiResult.ApiError("Network error")
            result(UIState.Failure(apiResult.errorMessage))
            Log.e("onFailure Service", t?.message.toString())
        }
    }

    companion object {
        /**
         * Shared by both callbacks; T is the parsed body type, and it is wrapped in ApiSuccess
         * only when non-null.
         */
        fun <T> handleResponse(
            rawResponse: Response,
            responseItem: T?
        ): ApiResult<T> {
            // isSuccessful means a 2xx code. A 2xx reply with a null parsed body gives "No
            // response body".
            return if (rawResponse.isSuccessful) {
                val body = responseItem
                if (body != null) {
                    ApiResult.ApiSuccess(body)
                } else {
                    ApiResult.ApiError("No response body")
                }
            } else {
                // For example, 404 gives "404 Not found", 602 appends the server's status message
                // as "602 <message>", and 403 gives "403 Generic error".
                when (val errorCode = rawResponse.code) {
                    404 -> ApiResult.ApiError("$errorCode" + " Not found")
                    500 -> ApiResult.ApiError("$errorCode" + " Internal server error")
                    602 -> ApiResult.ApiError("$errorCode" + " " + rawResponse.message)
                    else -> ApiResult.ApiError("$errorCode" + " Generic error")
                }
            }
        }
    }
}
