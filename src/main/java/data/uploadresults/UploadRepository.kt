package data.uploadresults

import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.uploadResults.UploadResultsDto

/** The admin upload of an event's results for UploadResultsViewModel. */
interface UploadRepository {
    fun postUploadResults(request: UploadResultsDto.Request, result: (UIState<*>) -> Unit)
}
