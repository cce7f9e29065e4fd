/*
 * Gson request body that sends a chosen answerId with its questionId; both default to 0.
 */
package com.gartalin.fantaapp.data.remote.dto.quiz.request

import com.google.gson.annotations.SerializedName

data class QuizAnswerRequest(
    @SerializedName("answerId")
    val answerId: Int? = 0,
    @SerializedName("questionId")
    val questionId: Int? = 0
)
