/*
 * Decides whether a MediaStore content URI can be loaded and builds the fetch for it, in one of
 * three modes chosen by kind. Kind 0 accepts any MediaStore URI and reads it through
 * UriDataFetcher. Kind 1 accepts only URIs without a "video" path segment and serves thumbnails
 * through a ThumbnailFetcher. Any other kind accepts only URIs with that segment and serves video
 * thumbnails. Each LoadData is keyed by a UriFetcher over the same URI, and buildLoadData casts
 * the model to Uri without checking it.
 */
package app.media.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.util2.AppUtils;
import content.sync.ContentResolverWrapper;
import content.sync.ThumbnailFetcher;
import keys.UriFetcher;
import load.Options;

public final class MediaUriLoader
        implements ModelLoader {

    public final int kind;

    /**
     * Holds the application context for kinds 1 and 2 and the caller's context otherwise; see the
     * constructor.
     */
    public final Context context;

    @Override
    public final boolean handles(Object uri) {
        switch (kind) {
            case 0:
                return AppUtils.isMediaStoreUri((Uri) uri);

            case 1:
                return AppUtils.isMediaStoreUri((Uri) uri)
                        && !((Uri) uri).getPathSegments().contains("video");

            default:
                return AppUtils.isMediaStoreUri((Uri) uri)
                        && ((Uri) uri).getPathSegments().contains("video");
        }
    }

    @Override
    public final LoadData buildLoadData(Object uri, int width, int height, Options options) {
        switch (kind) {
            case 0:
                UriFetcher sourceKey = new UriFetcher((Uri) uri);
                Object dataClass = UriDataFetcher.dataClass;
                UriDataFetcher dataFetcher = new UriDataFetcher(0, context, (Uri) uri);
                return new LoadData(sourceKey, dataFetcher);

            case 1:
                // thumbnails are only served for small target sizes
                if (width != Integer.MIN_VALUE
                        && height != Integer.MIN_VALUE
                        && width <= 512
                        && height <= 384) {
                    UriFetcher thumbnailKey = new UriFetcher((Uri) uri);
                    Object key = ContentResolverWrapper.wrapperKey;
                    ContentResolver contentResolver = context.getContentResolver();
                    ThumbnailFetcher thumbnailFetcher = ThumbnailFetcher.create(context, (Uri) uri, new ContentResolverWrapper(contentResolver, 0));
                    return new LoadData(thumbnailKey, thumbnailFetcher);
                }
                // Larger or unspecified sizes give null: a 600x300 request fails width <= 512, and
                // Integer.MIN_VALUE in either dimension also fails.
                return null;

            default:
                if (width != Integer.MIN_VALUE
                        && height != Integer.MIN_VALUE
                        && width <= 512
                        && height <= 384) {
                    Long frameMs = (Long) options.get(decode.Options.frameOption);
                    // Only a frame option of exactly -1 qualifies, so a missing option or any
                    // other frame time returns null even for small sizes.
                    if (frameMs != null && frameMs == -1L) {
                        UriFetcher videoKey = new UriFetcher((Uri) uri);
                        Object key = ContentResolverWrapper.wrapperKey;
                        ContentResolver contentResolver = context.getContentResolver();
                        ThumbnailFetcher videoFetcher = ThumbnailFetcher.create(context, (Uri) uri, new ContentResolverWrapper(contentResolver, 1));
                        return new LoadData(videoKey, videoFetcher);
                    }
                }
                return null;
        }
    }

    public MediaUriLoader(Context context, int kind) {
        this.kind = kind;
        Context context2;
        // Kinds 1 and 2 keep the application context, so the stored context does not tie the
        // loader to a shorter-lived component; other kinds keep the context passed in.
        switch (kind) {
            case 1:
                context2 = context.getApplicationContext();
                break;
            case 2:
                context2 = context.getApplicationContext();
                break;
            default:
                context2 = context;
                break;
        }
        this.context = context2;
    }
}
