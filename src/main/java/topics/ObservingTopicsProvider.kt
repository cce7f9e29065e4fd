package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import topicscompat.TopicsRequestBuilders

class ObservingTopicsProvider(
    manager: TopicsManager,
    private val variant: Int
) : TopicsProvider(manager) {
    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return when(variant) {
            1 -> TopicsRequestBuilders.configure(
                TopicsRequestBuilders.newBuilder()
            ).setShouldRecordObservation(request.shouldRecordObservation).build()

            else -> super.buildRequest(request)
        }
    }
}
