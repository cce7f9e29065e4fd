/*
 * Chooses how platform Topics requests are built by variant. Variant 1 also copies
 * shouldRecordObservation from the Jetpack request; any other value uses the base builder, which
 * sets only the SDK name.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequest

class ObservingTopicsProvider(
    manager: TopicsManager,
    private val variant: Int
) : TopicsProvider(manager) {
    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return when(variant) {
            1 -> GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).setShouldRecordObservation(request.shouldRecordObservation).build()

            else -> super.buildRequest(request)
        }
    }
}
