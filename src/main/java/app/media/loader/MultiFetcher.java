package app.media.loader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.compat.LoadFailedException;
import app.core.pool.Pool;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.data.e_2;
import load.DataSource;
import util.Preconditions;

/**
 * Tries the fetchers in list order. The first non-null data goes to the caller. Each failure is
 * recorded, and the fetch fails only after the last fetcher fails.
 */
public final class MultiFetcher implements e_2, d_2 {
    public d_2 callback;
    public boolean cancelled;
    public int currentIndex;
    public List exceptions;
    public final Pool pool;
    public g_2 priority;
    public final ArrayList fetchers;

    /**
     * An empty list is rejected, because a() and e() always read fetcher 0.
     */
    public MultiFetcher(ArrayList fetchers, Pool pool) {
        this.pool = pool;
        if (fetchers.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.fetchers = fetchers;
        this.currentIndex = 0;
    }

    @Override
    public final Class a() {
        return ((e_2) this.fetchers.get(0)).a();
    }

    /**
     * Once cancelled, this never advances and never reports failure.
     */
    public final void startNextOrFail() {
        if (this.cancelled) {
            return;
        }
        if (this.currentIndex < this.fetchers.size() - 1) {
            this.currentIndex++;
            f(this.priority, this.callback);
            return;
        }
        // The exceptions list is set only by f, so f must have run first.
        Preconditions.checkNotNull(this.exceptions);
        // Passes on a copy, because c() later hands the pooled list back.
        this.callback.d(new LoadFailedException("Fetch failed", new ArrayList(this.exceptions)));
    }

    @Override
    public final void c() {
        // Returns the exception list to the pool and cleans up every fetcher, not only the one
        // that ran.
        List list = this.exceptions;
        if (list != null) {
            this.pool.release(list);
        }
        this.exceptions = null;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((e_2) it.next()).c();
        }
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((e_2) it.next()).cancel();
        }
    }

    @Override
    public final void d(Exception exception) {
        List list = this.exceptions;
        Preconditions.checkNotNull(list, "Argument must not be null");
        list.add(exception);
        startNextOrFail();
    }

    @Override
    public final DataSource e() {
        return ((e_2) this.fetchers.get(0)).e();
    }

    @Override
    public final void f(g_2 priority, d_2 callback) {
        this.priority = priority;
        this.callback = callback;
        this.exceptions = (List) this.pool.acquire();
        ((e_2) this.fetchers.get(this.currentIndex)).f(priority, this);
        // A cancel that arrives while the current fetcher is starting is passed on, so that
        // fetcher is cancelled too.
        if (this.cancelled) {
            cancel();
        }
    }

    @Override
    public final void g(Object data) {
        // Null data counts as a failure and moves on to the next fetcher.
        if (data != null) {
            this.callback.g(data);
        } else {
            startNextOrFail();
        }
    }
}
