/*
 * Immutable holders for dropped-event metrics, nesting from DroppedEvents down to the time window,
 * per-source drop counts and storage sizes; @JvmField exposes each value as a plain field with no
 * getter.
 */
package metrics

// Value holders of the client metrics that app/billing's encoders write (datatransport's proto shapes).
class TimeWindow(@JvmField val startMs: Long, @JvmField val endMs: Long)
class CacheMetrics(@JvmField val currentCacheSizeBytes: Long, @JvmField val maxCacheSizeBytes: Long)
class StorageMetrics(@JvmField val storageMetrics: CacheMetrics?)
class EventsDroppedCount(@JvmField val eventsDroppedCount: Long, @JvmField val reason: Int)
class LogSourceMetrics(@JvmField val logSource: String, @JvmField val logEventDropped: List<EventsDroppedCount>)
class DroppedEvents(
    @JvmField val window: TimeWindow?, @JvmField val logSourceMetrics: List<LogSourceMetrics>,
    @JvmField val globalMetrics: StorageMetrics?, @JvmField val appNamespace: String
)
