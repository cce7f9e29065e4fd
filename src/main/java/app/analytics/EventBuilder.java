/*
 * Mutable counterpart of AnalyticsEvent. fromEvent unpacks an event into editable fields, and
 * build packs them back into a new event, so a caller can change one field and rebuild.
 */
package app.analytics;

import android.os.Bundle;

import z.HashCombiner;

public final class EventBuilder {
    public String name;
    public String origin;
    public long timestamp;
    public Bundle params;

    public EventBuilder() {
    }

    public final AnalyticsEvent build() {
        // Wraps a fresh Bundle copied from params, so later changes to the builder's bundle do not
        // reach the built event.
        return new AnalyticsEvent(this.name, new BundleWrapper(new Bundle(this.params)), this.origin, this.timestamp);
    }

    public static EventBuilder fromEvent(final AnalyticsEvent analyticsEvent) {
        final EventBuilder builder = new EventBuilder();
        builder.name = analyticsEvent.name;
        builder.origin = analyticsEvent.origin;
        builder.params = analyticsEvent.params.toBundle();
        builder.timestamp = analyticsEvent.timestamp;
        return builder;
    }

    @Override
    public final String toString() {
        // Despite the local names, the output is origin first, then name, then params, the same
        // order as AnalyticsEvent.toString.
        final String name = this.origin;
        final String name2 = this.name;
        final String value = String.valueOf(this.params);
        return HashCombiner.concat("origin=", name, ",name=", name2, ",params=").append(value).toString();
    }
}
