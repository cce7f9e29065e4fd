package app.media.loader;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.data.e_2;
import load.Key2;
import util.Preconditions;

public final class LoadData {
    public final List alternateKeys;
    public final e_2 fetcher;
    public final Key2 sourceKey;

    /**
     * The alternate keys are always an empty list. A null source key or a null fetcher fails the
     * checks.
     */
    public LoadData(Key2 sourceKey, e_2 fetcher) {
        List emptyList = Collections.emptyList();
        Preconditions.checkNotNull(sourceKey, "Argument must not be null");
        this.sourceKey = sourceKey;
        Preconditions.checkNotNull(emptyList, "Argument must not be null");
        this.alternateKeys = emptyList;
        Preconditions.checkNotNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
