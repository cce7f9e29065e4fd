/*
 * Declares the league calls that LeagueViewModel makes. Each takes its request data and reports
 * through a callback typed with the expected result: a slim league on creation, a list for the
 * user's leagues, the detail of one league, and a string for exit, removal and joining.
 */
package app.league.remote

import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.league.AddToLeagueDto
import com.gartalin.fantaapp.data.remote.dto.league.CreateLeagueDto
import com.gartalin.fantaapp.data.remote.dto.league.RemoveTeamFromLeagueDto
import com.gartalin.fantaapp.domain.model.league.LeagueDetailModel
import com.gartalin.fantaapp.domain.model.league.SlimLeagueModel

/** The league endpoints for LeagueViewModel. */
interface LeagueRepository {
    fun createLeague(leagueRequest: CreateLeagueDto.Request, result: (UIState<SlimLeagueModel>) -> Unit)
    fun exitFromLeague(id: String, result: (UIState<String>) -> Unit)
    fun getAllMyLeagues(result: (UIState<List<SlimLeagueModel>>) -> Unit)
    fun getSingleLeague(id: String, result: (UIState<LeagueDetailModel>) -> Unit)
    fun removeFromLeague(removeTeamFromLeagueDto: RemoveTeamFromLeagueDto.Request, result: (UIState<String>) -> Unit)
    fun setNewUserIntoLeague(addToLeagueDto: AddToLeagueDto.Request, result: (UIState<String>) -> Unit)
}
