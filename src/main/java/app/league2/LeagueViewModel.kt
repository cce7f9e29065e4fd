/*
 * Exposes one state holder per league operation. Each request method first publishes LoadingState,
 * then calls the repository with a LeagueCallback whose index picks the holder that receives the
 * outcome. Observers read the holders through the paired getter functions and properties.
 */
package app.league2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.gartalin.fantaapp.common.other.LoadingState
import app.livedata.MutableStateLiveData
import app.league.remote.LeagueRepository
import com.gartalin.fantaapp.data.remote.dto.league.AddToLeagueDto
import com.gartalin.fantaapp.data.remote.dto.league.CreateLeagueDto
import com.gartalin.fantaapp.data.remote.dto.league.RemoveTeamFromLeagueDto

class LeagueViewModel(private val repository: LeagueRepository) : ViewModel() {
    /**
     * All six holders are internal so LeagueCallback can write them, while code outside the module
     * gets only the read-only LiveData views.
     */
    internal val getSingleState = MutableStateLiveData<Any>()
    internal val getAllState = MutableStateLiveData<Any>()
    internal val createState = MutableStateLiveData<Any>()
    internal val addState = MutableStateLiveData<Any>()
    internal val removeState = MutableStateLiveData<Any>()
    internal val exitState = MutableStateLiveData<Any>()

    fun getGetSingleLeague(): LiveData<Any> = getSingleState
    /**
     * The JvmName keeps this property's getter from clashing with the explicit getGetSingleLeague
     * function, which would otherwise share its JVM signature; the same holds for the five pairs
     * below.
     */
    val getSingleLeague: LiveData<Any> @JvmName("getSingleLeagueLiveData") get() = getSingleState

    fun getGetAllLeague(): LiveData<Any> = getAllState
    val getAllLeague: LiveData<Any> @JvmName("getAllLeagueLiveData") get() = getAllState

    fun getCreateLeague(): LiveData<Any> = createState
    val createLeague: LiveData<Any> @JvmName("createLeagueLiveData") get() = createState

    fun getAddLeague(): LiveData<Any> = addState
    val addLeague: LiveData<Any> @JvmName("addLeagueLiveData") get() = addState

    fun getRemoveFromLeague(): LiveData<Any> = removeState
    val removeFromLeague: LiveData<Any> @JvmName("removeFromLeagueLiveData") get() = removeState

    fun getExitFromLeague(): LiveData<Any> = exitState
    val exitFromLeague: LiveData<Any> @JvmName("exitFromLeagueLiveData") get() = exitState

    fun getSingleLeague(id: String) {
        // Loading is set before the call so that a result the callback writes afterwards is not
        // overwritten by it.
        this.getSingleState.value = LoadingState
        // The index must match LeagueCallback: 0 is single, 4 is all, 2 is create, 3 is add, 1 is
        // remove and 5 is exit.
        repository.getSingleLeague(id, LeagueCallback(this, 0))
    }

    fun getAllLeagues() {
        this.getAllState.value = LoadingState
        repository.getAllMyLeagues(LeagueCallback(this, 4))
    }

    fun createLeague(name: String) {
        this.createState.value = LoadingState
        repository.createLeague(CreateLeagueDto.Request(name), LeagueCallback(this, 2))
    }

    fun addLeague(id: String) {
        this.addState.value = LoadingState
        return repository.setNewUserIntoLeague(AddToLeagueDto.Request(id), LeagueCallback(this, 3))
    }

    fun removeFromLeague(leagueId: String, teamId: String) {
        this.removeState.value = LoadingState
        repository.removeFromLeague(RemoveTeamFromLeagueDto.Request(leagueId, teamId), LeagueCallback(this, 1))
    }

    fun exitFromLeague(leagueId: String) {
        this.exitState.value = LoadingState
        repository.exitFromLeague(leagueId, LeagueCallback(this, 5))
    }
}
