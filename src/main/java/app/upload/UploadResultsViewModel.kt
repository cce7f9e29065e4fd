/*
 * Builds the editable rows for a results upload and sends the edited rows to the repository,
 * publishing LoadingState and then the repository's outcome through results.
 */
package app.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartalin.fantaapp.common.other.LoadingState
import app.config.ParticipantManager
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.uploadResults.UploadResultsDto
import com.gartalin.fantaapp.data.remote.dto.uploadResults.UploadResultsPilot
import data.uploadresults.UploadRepository
import upload.results.UploadResultsAdapter

class UploadResultsViewModel(private val repository: UploadRepository): ViewModel() {


    val results = MutableLiveData<Any>()
    val uploadResults: LiveData<Any>
        get() = results

    /**
     * The list is rebuilt from ParticipantManager on every read, so edits made to an earlier copy
     * are not kept.
     */
    val pilotsForUploadResults @JvmName("pilotsForUploadResultsValue") get() = getPilotsForUploadResults()
    fun getPilotsForUploadResults(): List<UploadResultsAdapter.UploadResultsModel> {
        val pilots = ParticipantManager.getParticipantListOrderByCost()
        return pilots.map {
            // Each row starts with "surname name" as its note, position -1 and both tags set to
            // "NONE" as the unset marker.
            UploadResultsAdapter.UploadResultsModel(
                UploadResultsPilot(
                    it.id,
                    it.surname + " " + it.name,
                    -1,
                    "NONE"
                ),
                "NONE"
            )
        }.toMutableList()
    }

    fun uploadResults(eventId: String, participants: List<UploadResultsAdapter.UploadResultsModel>) {
        results.value = LoadingState
        val list = mutableListOf<UploadResultsPilot>()
        participants.forEach {
            // The "NONE" marker is sent as an empty string; any other tag passes through
            // unchanged.
            val tag = when (it.pilot.rewardTag) {
                "NONE" -> ""
                else -> it.pilot.rewardTag
            }
            // Position is shifted by one, so an index of 0 is sent as 1 and an untouched -1 as 0.
            list.add(
                UploadResultsPilot(
                it.pilot.id,
                it.pilot.note,
                it.pilot.position.plus(1),
                tag)
            )
        }
        return repository.postUploadResults(
            UploadResultsDto.Request(
                eventId, list
            ),
            object : (UIState<*>) -> Unit {
                override fun invoke(result: UIState<*>) {
                    results.value = result
                }
            }
        )
    }
}
