/*
 * Holds topics with order-ignoring equality; hashCode uses the same set so equal instances hash
 * alike.
 */
package topics

import androidx.privacysandbox.ads.adservices.topics.Topic
import java.util.Objects

class Topics(val topics: List<Topic>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topics) return false

        // Sizes and sets must both match: [a, a, b] and [a, b, b] are equal, with size 3 and set
        // {a, b}.
        return this.topics.size == other.topics.size &&
                this.topics.toSet() == other.topics.toSet()
    }

    override fun hashCode(): Int {
        return Objects.hash(topics.toSet())
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}
