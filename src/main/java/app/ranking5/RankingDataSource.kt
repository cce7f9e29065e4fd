package app.ranking5

/** Rankings for RankingViewModel; each call reports once through result with a UIState. */
interface RankingDataSource {
    fun getBattleRoyal(result: (Any?) -> Unit)
    fun getInfoTeamForRanking(idCampaign: String, idTeam: String, result: (Any?) -> Unit)
    fun getRankingByCampaign(idCampaign: String, result: (Any?) -> Unit)
}
