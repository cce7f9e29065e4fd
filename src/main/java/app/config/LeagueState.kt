/*
 * Holds the selected league, its detail and the user's league list in memory, and turns them into
 * adapter rows. The getters fall back to freshly built default models, so callers never get null
 * when nothing has been stored. setCurrentLeague, setCurrentSingleLeague and setSlimLeagueList
 * fill the state, and reset empties all of it. UserSession premium status controls both how many
 * leagues may be created and how many slots are unlocked.
 */
package app.config

import com.gartalin.fantaapp.domain.model.league.LeagueDetailModel
import com.gartalin.fantaapp.domain.model.league.SlimLeagueModel
import app.ranking4.DetailRankingAdapter.RankingItem2
import app.ranking4.LeagueTeamRankingAdapter.TeamRankingItem
import leagues.LeaguesAdapter.LeagueModel

object LeagueState {

     private var storedDetailLeague: LeagueDetailModel? = null

     private var storedLeague: SlimLeagueModel? = null

     private var slimLeagueList: MutableList<SlimLeagueModel>? = mutableListOf()

    fun getCurrentDetailLeague() = storedDetailLeague ?: LeagueDetailModel()

    fun getCurrentLeague() = storedLeague ?: SlimLeagueModel()

    // Property forms the callers use.
    val currentDetailLeague @JvmName("currentDetailLeague") get() = getCurrentDetailLeague()
    val currentLeague @JvmName("currentLeague") get() = getCurrentLeague()
    /**
     * Each read rebuilds the slots and returns a new mutable copy.
     */
    val leaguesModel @JvmName("leaguesModel") get() = getLeaguesModel().toMutableList()
    val rankingTeamLeague @JvmName("rankingTeamLeague") get() = getRankingTeamLeague().toMutableList()

    fun setCurrentLeague(leagueModel: SlimLeagueModel) {
        storedLeague = leagueModel
    }

    fun setCurrentSingleLeague(leagueDetailModel: LeagueDetailModel) {
        storedDetailLeague = leagueDetailModel
    }

    fun setSlimLeagueList(slimLeagueModelList: MutableList<SlimLeagueModel>) {
        // Stores the caller's list itself, not a copy.
        slimLeagueList = slimLeagueModelList
    }

    fun reset() {
        // clear() empties the list object last passed to setSlimLeagueList, which the caller may
        // still hold, before a new empty list replaces it.
        slimLeagueList?.clear()
        storedLeague = null
        storedDetailLeague = null
        slimLeagueList = mutableListOf<SlimLeagueModel>()
    }

    fun setCurrentNameLeague(name: String) {
        // Only the name is set, and every other field keeps its SlimLeagueModel default.
        storedLeague = SlimLeagueModel(name = name)
    }

    fun checkIfICanCreateLeagues(): Boolean {
        // Annual premium allows up to 5 leagues and other premium plans up to 3. A free user may
        // create one only while the list is empty.
        return if (UserSession.isPremium()) {
            if (UserSession.isPremiumAnnual()) {
                slimLeagueList?.size!! < 5
            } else {
                slimLeagueList?.size!! < 3
            }
        } else {
            slimLeagueList?.size == 0
        }
    }

    fun getLeaguesModel(): List<LeagueModel> {
        val list = mutableListOf<LeagueModel>()
        // Always starts with five slots, indexes 0 to 4, before any leagues are placed in them.
        for (i in 0..4) {
            list += LeagueModel()
        }
        // Free users get one unlocked slot, annual premium all five, other premium plans three
        list.forEachIndexed { i, model ->
            model.isLocked = if (UserSession.isPremium()) {
                if (UserSession.isPremiumAnnual()) {
                    false
                } else i > 2
            } else {
                i > 0
            }
        }
        // Leagues fill slots from index 0, and a slot is added for each league beyond the fifth.
        slimLeagueList?.forEachIndexed { i, league ->
            if (i >= list.size) list += LeagueModel()
            list[i].id = league.idLeague
            list[i].name = league.name
            list[i].color = league.color
            list[i].isAdmin = league.isAdmin
        }
        return list
    }

    fun getRankingLeague(): MutableList<RankingItem2> {
        val list = mutableListOf<RankingItem2>()
        // Copies the stored detail's ranking into rows, and returns an empty list when no detail
        // is stored.
        storedDetailLeague?.ranking?.forEach {
            list += RankingItem2(it.position, it.name, it.fantaPoints, it.teamId, it.pictureUrl)
        }
        return list
    }

    fun getRankingTeamLeague(): List<TeamRankingItem> {
        val list = mutableListOf<TeamRankingItem>()
        storedDetailLeague?.ranking?.forEach {
            list += TeamRankingItem(it.position, it.name, it.fantaPoints, it.teamId)
        }
        return list
    }
}
