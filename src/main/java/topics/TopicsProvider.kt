/*
 * Turns the platform TopicsManager callback API into a suspend function that returns Topics built
 * from Jetpack Topic values. Subclasses override buildRequest to choose which request fields reach
 * the platform. getTopics then suspends until the OutcomeReceiver fires, resuming with the
 * response or throwing its error.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequest
import androidx.privacysandbox.ads.adservices.topics.Topic as TopicInfo

abstract class TopicsProvider(
    val manager: TopicsManager
) {
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
    }

    open suspend fun getTopics(request: TopicsRequest): Topics {

        val apiRequest = buildRequest(request)
        // The inline executor runs the result callback on whatever thread the platform delivers it
        // on.
        val result = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            manager.getTopics(
                apiRequest,
                { runnable -> runnable.run() },
                cont.asOutcomeReceiver()
            )
        }

        // Each platform topic is copied field by field into a Jetpack Topic; an empty response
        // gives an empty Topics.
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
