/*
 * Gson model of one quiz question; the JSON key "answers" fills the singular answer list.
 */
package com.gartalin.fantaapp.data.remote.dto.quiz

import com.google.gson.annotations.SerializedName

/**
 * JSON keys that are absent keep these defaults, while explicit nulls stay null.
 */
data class Quiz(
    @SerializedName("answers")
    val answer: List<Answer>?= arrayListOf(),
    @SerializedName("questionText")
    val question: String?= "",
    @SerializedName("questionId")
    val questionID: Int? = 0,
    @SerializedName("elapsedQuiz")
    val elapsedQuiz: Int? = 10,
    @SerializedName("fantaPointsQuiz")
    val fantaPointsQuiz: Int? = 3
)
