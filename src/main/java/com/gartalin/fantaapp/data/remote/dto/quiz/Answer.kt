/*
 * Gson model of one answer option; JSON keys "answerText" and "correct" fill answer and isCorrect.
 */
package com.gartalin.fantaapp.data.remote.dto.quiz

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("answerId")
    val answerId: Int = 0,
    @SerializedName("answerText")
    val answer: String = "",
    @SerializedName("correct")
    val isCorrect: Boolean = false,
)
