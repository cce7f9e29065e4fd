/*
 * Listens to circuit image requests from CampaignAdapter, and only the start event does anything,
 * calling the adapter's imageIsLoaded function.
 */
package campaign

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class CampaignImageListener(val adapter: CampaignAdapter) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
        // Called once for each started request.
        adapter.imageIsLoaded.invoke()
    }

    override fun onCancel(request: ImageRequest) {

    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

    }

    override fun onError(request: ImageRequest, result: ErrorResult) {

    }
}
