/*
 * Serves two roles over one Resources. As a loader factory it wraps the registry's
 * Uri-to-AssetFileDescriptor loader in a DelegatingModelLoader. As a transcoder it wraps a
 * resource in a ResourceDrawableResource, and a null resource comes back as null.
 */
package app.media.loader;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import app.compat.Resource;
import decode.ResourceDrawableResource;
import load.Options;
import transcode.ResourceTranscoder;

public final class ResourceUriTransformer implements ResourceTransformer, ResourceTranscoder {

    public final Resources resources;

    @Override
    public ModelLoader build(ModelLoaderRegistry registry) {
        return new DelegatingModelLoader(this.resources, registry.buildLoader(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        return resource == null ? null : new ResourceDrawableResource(this.resources, resource);
    }

    public ResourceUriTransformer(Resources resources) {
        this.resources = resources;
    }
}
