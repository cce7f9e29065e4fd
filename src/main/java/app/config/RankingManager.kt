/*
 * Tracks two rankings: the one currently shown, and a general one that is either an override set
 * through rankingGeneral or the battle royal stored in DatabaseManager. Most getters take a
 * ranking that defaults to the general one and read the team's position, points, neighbours and
 * gift from it, while the gift value and the battle-royale check read the shown ranking.
 * getPodiumPoints scores a guessed top three against a campaign's race result, and reset drops the
 * override and clears the stored battle royal.
 */
package app.config

import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.jalvoVia.JalvoViaModel
import com.gartalin.fantaapp.data.remote.dto.ranking.Ranking

import app.constants.PreferenceKeys
import app.domain.action.SessionType
import app.ranking4.DetailRankingAdapter
import app.util.SharedPrefUtil

object RankingManager {
    const val TAG = "RankingManager"
    internal var rankingShowed: Ranking? = null
    private var rankingGeneralSet: Ranking? = null

    // A ranking set here stands for the general one until reset; otherwise the stored battle royal.
    var rankingGeneral: Ranking?
        @JvmName("rankingGeneral") get() = getRankingGeneral()
        set(value) { rankingGeneralSet = value }
    val myGiftValue @JvmName("myGiftValue") get() = getMyGiftValue()
    val isBattleRoyaleSelected @JvmName("isBattleRoyaleSelectedValue") get() = isBattleRoyaleSelected()

    fun setRankingShowed(ranking: Ranking?) {
        rankingShowed = ranking
    }

    /**
     * Negative or missing points give an empty string; 42 gives "42 FP".
     */
    fun getMyFantaPointsShowed(ranking: Ranking? = getRankingGeneral()): String = ranking?.myTeam?.fantaPoints?.let { points ->
        if (points >= 0) "$points FP" else ""
    } ?: ""

    fun getMyGiftValue(): Int? {
        return rankingShowed?.myTeam?.gift?.value
    }

    /**
     * Returns -1 when the ranking or its own team is missing.
     */
    fun getMyPosition(ranking: Ranking? = getRankingGeneral()): Int = ranking?.myTeam?.position ?: -1

    fun getMyTeam(ranking: Ranking? = getRankingGeneral()) = ranking?.myTeam
    fun getNextTeam(ranking: Ranking? = getRankingGeneral()) = ranking?.nextTeam

    /**
     * A negative campaign position falls back to index 0, and a race result with fewer than three
     * entries scores 0. Exact places give 3, 2 and 1; any two guessed pilots inside the top three
     * add 1, all three add another 1, and a fully exact podium adds 3, for at most 11. Guess A, B,
     * C against result B, A, C scores 1 for C plus 2 for all three inside, so 3.
     */
    fun getPodiumPoints(currentCampaign: String, jalvoViaModel: JalvoViaModel): Int {
        var res = 0
        val pos = CampaignManager.getCampaignPositionBy(currentCampaign)
        val resultado = if (pos < 0) 0 else pos

        val podiumResult = CampaignManager.getListParticipantEventBy(resultado, SessionType.RACE).map { it.id }.take(3)
        //Calculate points according to the result of the event
        if (podiumResult.size < 3) return 0

        //Drivers in their exact position: +3, +2 and +1 points
        if (podiumResult.getOrNull(0) == jalvoViaModel.first) res += 3
        if (podiumResult.getOrNull(1) == jalvoViaModel.second) res += 2
        if (podiumResult.getOrNull(2) == jalvoViaModel.third) res++

        //Validate drives out from his position
        val p1 = podiumResult.contains(jalvoViaModel.first)
        val p2 = podiumResult.contains(jalvoViaModel.second)
        val p3 = podiumResult.contains(jalvoViaModel.third)

        if (p1 && p2 || p2 && p3 || p1 && p3) res += 1
        if (p1 && p2 && p3) res += 1

        //If all podium are correct take three more
        if (podiumResult.getOrNull(0) == jalvoViaModel.first &&
            podiumResult.getOrNull(1) == jalvoViaModel.second &&
            podiumResult.getOrNull(2) == jalvoViaModel.third
        ) {
            res += 3
        }

        return res
    }

    fun getPreviousTeam(ranking: Ranking? = getRankingGeneral()) = ranking?.previousTeam
    fun getRankingGeneral(): Ranking? = rankingGeneralSet ?: DatabaseManager.getInstance().getBattleRoyal()

    fun getTeamList(ranking: Ranking? = getRankingGeneral()): MutableList<DetailRankingAdapter.RankingItem2> {
        val finalList = arrayListOf<DetailRankingAdapter.RankingItem2>()
        // A null ranking or team list yields an empty list; a team missing position, name, points
        // or id throws NullPointerException.
        ranking?.teams?.forEach { team ->
            finalList.add(
                DetailRankingAdapter.RankingItem2(
                    team.position!!,
                    team.name!!,
                    team.fantaPoints!!,
                    team.teamId!!,
                    team.pictureUrl
                )
            )
        }
        return finalList
    }

    /**
     * position indexes the teams list directly, so an out-of-range value throws.
     */
    fun getTeamName(ranking: Ranking? = getRankingGeneral(), position: Int): String? {
        return ranking?.teams?.get(position)?.name
    }

    fun getTeamPicture(ranking: Ranking? = getRankingGeneral(), position: Int): String {
        return ranking?.teams?.get(position)?.pictureUrl ?: "|||"
    }

    fun getTeamPoints(ranking: Ranking? = getRankingGeneral(), position: Int): String {
        return "${ranking?.teams?.get(position)?.fantaPoints} FP"
    }

    fun haveIWonAGift(ranking: Ranking? = getRankingGeneral()) = ranking?.myTeam?.gift != null
    /**
     * Reads the flag stored for this ranking's campaign and sets it when unset, so it returns
     * false on the first call and true afterwards.
     */
    fun isAlertGiftShowed(ranking: Ranking? = getRankingGeneral()): Boolean {
        val showed = SharedPrefUtil.with().getBoolean("${PreferenceKeys.ALERT_GIFT_SHOWED}_${ranking?.rankingForCampaign}", false)
        if (!showed) SharedPrefUtil.with().save("${PreferenceKeys.ALERT_GIFT_SHOWED}_${ranking?.rankingForCampaign}", true)
        return showed
    }

    fun isBattleRoyaleSelected(): Boolean {
        // True when nothing is shown or the shown ranking has no campaign.
        return rankingShowed?.rankingForCampaign.isNullOrEmpty()
    }

    fun reset() {
        rankingGeneralSet = null
        DatabaseManager.getInstance().cleanBattleRoyal()
    }
}
