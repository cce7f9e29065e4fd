/*
 * Builds model loaders from registered entries, each of which holds a model class, a data class
 * and a factory. An entry matches when its classes are the requested ones or supertypes of them,
 * so an entry for Object matches every model. Factories receive the registry and may query it
 * again while they build. Because the methods are synchronized, such nested calls on the same
 * thread re-enter the lock, and reentrancyGuard stops an entry from building itself. If anything
 * throws, the guard is cleared before rethrowing, so later calls do not find entries stuck as
 * skipped.
 */
package app.media.loader;

import java.util.ArrayList;
import java.util.HashSet;

import pools.LoaderContext;

public final class ModelLoaderRegistry {
    public static final EmptyModelLoader EMPTY_LOADER;
    public static final ListPool DEFAULT_POOL = new ListPool(10);
    public final ArrayList entries = new ArrayList();
    // entries whose factories are currently building, skipped to avoid recursion
    public final HashSet reentrancyGuard = new HashSet();
    public final LoaderContext loaderContext;
    public final ListPool pool;

    static {
        int i = 2;
        EMPTY_LOADER = new EmptyModelLoader(i);
    }

    public ModelLoaderRegistry(LoaderContext loaderContext) {
        this.loaderContext = loaderContext;
        this.pool = DEFAULT_POOL;
    }

    /**
     * Returns the single loader when exactly one entry matches and a DelegatingModelLoader over
     * all of them when several match. When nothing matches it returns EMPTY_LOADER if some entry
     * was skipped as in-progress, and throws otherwise.
     */
    public final synchronized ModelLoader buildLoader(Class modelClass, Class dataClass) {
        boolean skipped = false;
        try {
            ArrayList loaders = new ArrayList();
            ArrayList entryList = this.entries;
            int size = entryList.size();
            for (int i = 0; i < size; i++) {
                BundleWrapper bundleWrapper = (BundleWrapper) entryList.get(i);
                if (this.reentrancyGuard.contains(bundleWrapper)) {
                    // Marks the result as possibly incomplete, which is why the no-match case
                    // returns EMPTY_LOADER instead of throwing.
                    skipped = true;
                } else if (bundleWrapper.modelClass.isAssignableFrom(modelClass) && bundleWrapper.dataClass.isAssignableFrom(dataClass)) {
                    this.reentrancyGuard.add(bundleWrapper);
                    loaders.add(bundleWrapper.factory.build(this));
                    this.reentrancyGuard.remove(bundleWrapper);
                }
            }
            if (loaders.size() > 1) {
                this.pool.getClass();
                return new DelegatingModelLoader(2, loaders, this.loaderContext);
            }
            if (loaders.size() == 1) {
                return (ModelLoader) loaders.get(0);
            }
            if (skipped) {
                return EMPTY_LOADER;
            }
            throw new com.bumptech.glide.i("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
        } catch (Throwable throwable) {
            this.reentrancyGuard.clear();
            throw throwable;
        }
    }

    /**
     * Works like buildLoader but matches on the model class alone and returns every built loader,
     * possibly as an empty list, without throwing when nothing matches.
     */
    public final synchronized ArrayList getLoadersFor(Class modelClass) {
        try {
            ArrayList loaders = new ArrayList();
            ArrayList entryList = this.entries;
            int size = entryList.size();
            for (int i = 0; i < size; i++) {
                BundleWrapper bundleWrapper = (BundleWrapper) entryList.get(i);
                if (!this.reentrancyGuard.contains(bundleWrapper) && bundleWrapper.modelClass.isAssignableFrom(modelClass)) {
                    this.reentrancyGuard.add(bundleWrapper);
                    loaders.add(bundleWrapper.factory.build(this));
                    this.reentrancyGuard.remove(bundleWrapper);
                }
            }
            return loaders;
        } catch (Throwable throwable) {
            this.reentrancyGuard.clear();
            throw throwable;
        }
    }

    public final synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList dataClasses;
        dataClasses = new ArrayList();
        ArrayList entryList = this.entries;
        int size = entryList.size();
        for (int i = 0; i < size; i++) {
            BundleWrapper bundleWrapper = (BundleWrapper) entryList.get(i);
            // Keeps the first occurrence of each data class in entry order; for example, entries
            // (Uri, A), (Object, A), (Uri, B) give [A, B] for a Uri model.
            if (!dataClasses.contains(bundleWrapper.dataClass) && bundleWrapper.modelClass.isAssignableFrom(modelClass)) {
                dataClasses.add(bundleWrapper.dataClass);
            }
        }
        return dataClasses;
    }
}
