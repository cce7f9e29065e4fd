/*
 * Bundles a new ModelLoaderRegistry over the given LoaderContext with a TypedWrapper cache created
 * with 10, so each factory owns its own registry.
 */
package app.media.loader;

import app.wrapper.TypedWrapper;
import pools.LoaderContext;

public final class ModelLoaderFactory {
    public final TypedWrapper cache;
    public final ModelLoaderRegistry registry;

    public ModelLoaderFactory(LoaderContext loaderContext) {
        ModelLoaderRegistry modelLoaderRegistry = new ModelLoaderRegistry(loaderContext);
        this.cache = new TypedWrapper(10);
        this.registry = modelLoaderRegistry;
    }
}
