/*
 * Immutable holder that pairs the cache key of a load with the fetcher that produces its data;
 * alternateKeys is always an empty list.
 */
package app.media.loader;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

public final class LoadData {
    public final List alternateKeys;
    public final DataFetcher fetcher;
    public final Key sourceKey;

    public LoadData(Key sourceKey, DataFetcher fetcher) {
        List emptyList = Collections.emptyList();
        // Each checkNotNull throws NullPointerException with the shared message, so a null key or
        // fetcher fails at construction rather than during the load.
        Preconditions.checkNotNull(sourceKey, "Argument must not be null");
        this.sourceKey = sourceKey;
        Preconditions.checkNotNull(emptyList, "Argument must not be null");
        this.alternateKeys = emptyList;
        Preconditions.checkNotNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
