package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver
import topicscompat.TopicsRequestBuilders

abstract class TopicsProvider(
    val manager: TopicsManager
) {
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return TopicsRequestBuilders.configure(
            TopicsRequestBuilders.newBuilder()
        ).build()
    }

    open suspend fun getTopics(request: TopicsRequest): Topics {

        val apiRequest = buildRequest(request)
        val result = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            manager.getTopics(
                apiRequest,
                { runnable -> runnable.run() },
                ContinuationReceiver(cont)
            )
        }

        val topics: MutableList<TopicInfo> = ArrayList()
        for (topic in result.topics) {
            topics.add(
                TopicInfo(
                    taxonomyVersion = topic.taxonomyVersion,
                    modelVersion = topic.modelVersion,
                    topicId = topic.topicId
                )
            )
        }

        return Topics(topics)
    }
}
