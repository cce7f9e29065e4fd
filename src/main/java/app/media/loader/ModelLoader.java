/*
 * Contract: handles screens a model, and buildLoadData returns its LoadData for a target size.
 */
package app.media.loader;

import com.bumptech.glide.load.Options;

public interface ModelLoader {
    LoadData buildLoadData(Object model, int width, int height, Options options);

    boolean handles(Object model);
}
