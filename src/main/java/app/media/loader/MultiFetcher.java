/*
 * Tries a list of data fetchers one after another for a single caller, moving on when the current
 * one fails or delivers null data. It passes itself as the callback to each inner fetcher, so
 * their results come back through onDataReady and onLoadFailed. Failures collect in a list that is
 * acquired from the pool on the first loadData and released to it in cleanup. onLoadFailed needs
 * that list, so loadData must run first. When the last fetcher fails, the caller receives one
 * GlideException that carries every collected cause.
 */
package app.media.loader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.util.Pools.Pool;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.util.Preconditions;

public final class MultiFetcher implements DataFetcher, DataCallback {
    public DataCallback callback;
    public boolean cancelled;
    public int currentIndex;
    public List exceptions;
    public final Pool pool;
    public Priority priority;
    public final ArrayList fetchers;

    public MultiFetcher(ArrayList fetchers, Pool pool) {
        this.pool = pool;
        if (fetchers.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.fetchers = fetchers;
        this.currentIndex = 0;
    }

    @Override
    public final Class getDataClass() {
        // Answered by the first fetcher alone, whichever fetcher is currently running.
        return ((DataFetcher) this.fetchers.get(0)).getDataClass();
    }

    public final void startNextOrFail() {
        if (this.cancelled) {
            return;
        }
        // With three fetchers, a failure at index 0 or 1 starts the next one; at index 2 the test
        // 2 < 2 fails and the combined error is reported.
        if (this.currentIndex < this.fetchers.size() - 1) {
            this.currentIndex++;
            loadData(this.priority, this.callback);
            return;
        }
        Preconditions.checkNotNull(this.exceptions);
        // Passes a copy because the exceptions list goes back to the pool in cleanup.
        this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
    }

    @Override
    public final void cleanup() {
        List list = this.exceptions;
        if (list != null) {
            this.pool.release(list);
        }
        this.exceptions = null;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((DataFetcher) it.next()).cleanup();
        }
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((DataFetcher) it.next()).cancel();
        }
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        List list = this.exceptions;
        Preconditions.checkNotNull(list, "Argument must not be null");
        list.add(exception);
        startNextOrFail();
    }

    @Override
    public final DataSource getDataSource() {
        return ((DataFetcher) this.fetchers.get(0)).getDataSource();
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        if (this.exceptions == null) {
            this.exceptions = (List) this.pool.acquire();
        }
        ((DataFetcher) this.fetchers.get(this.currentIndex)).loadData(priority, this);
        // If cancel ran while the inner fetcher was starting, cancelling again stops the fetcher
        // that has just started.
        if (this.cancelled) {
            cancel();
        }
    }

    @Override
    public final void onDataReady(Object data) {
        if (data != null) {
            this.callback.onDataReady(data);
        } else {
            startNextOrFail();
        }
    }
}
