/*
 * Root Gson model of the remote config, composing Android, regulation, ranking, event, team, quiz,
 * live, social, sales and wallet sections.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName(value = "android") val android: Android = Android(),
    @SerializedName(value = "regulation") val regulationURL : DTOByLang = DTOByLang(),
    @SerializedName(value = "ranking") val ranking: Ranking = Ranking(),
    @SerializedName(value = "events") val gp: Gp = Gp(),
    @SerializedName(value = "team") val teamConfig: TeamConfig = TeamConfig(),
    @SerializedName(value = "quiz") val quizConfig: QuizConfig = QuizConfig(),
    @SerializedName(value = "live") val live: Live = Live(),
    @SerializedName(value = "social") val social: Social = Social(),
    @SerializedName(value = "premiumSales") val premiumSales: PremiumSales,
    @SerializedName(value = "wallet") val wallet: Wallet,
    @SerializedName(value = "domainNew") val domainNew: String
    )
