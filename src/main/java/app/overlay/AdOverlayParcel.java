/*
 * Carries an ad overlay's URL, inline content fields, an optional Intent, a handler and a touch
 * setting across a Parcel. Both shorter constructors wrap the handler in a BinderWrapper and pass
 * its binder to the full constructor, which unwraps it again, so every instance gets its handler
 * by the same path. writeToParcel writes each field under a numbered id between an object start
 * and finish marker.
 */
package app.overlay;

import binder.BinderWrapper;
import core.ParcelCreator;
import helpers.FragmentViewModels;
import parcel.ParcelableBase;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdOverlayParcel extends ParcelableBase {
    public final String baseUrl;
    public final String contentType;
    public final String data;
    public final String historyUrl;
    public final String url;
    public final String mimeType;
    public final String encoding;
    public final Intent intent;
    public final OverlayHandler adOverlay;
    public final boolean touchEnabled;

    public AdOverlayParcel(String url, String contentType, String data, String baseUrl, String historyUrl, String mimeType, String encoding, Intent intent, IBinder binder, boolean touchEnabled) {
        this.url = url;
        this.contentType = contentType;
        this.data = data;
        this.baseUrl = baseUrl;
        this.historyUrl = historyUrl;
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.intent = intent;
        this.adOverlay = (OverlayHandler) BinderWrapper.unwrap(BinderWrapper.fromBinder(binder));
        this.touchEnabled = touchEnabled;
    }

    public AdOverlayParcel(String url, String contentType, String data, String baseUrl, String historyUrl, String mimeType, String encoding, OverlayHandler adOverlay) {
        // Content form: no Intent, and touch is disabled.
        this(url, contentType, data, baseUrl, historyUrl, mimeType, encoding, null, new BinderWrapper(adOverlay).asBinder(), false);
    }

    public AdOverlayParcel(Intent intent, OverlayHandler adOverlay) {
        // Intent form: every string field is null, and touch is disabled.
        this(null, null, null, null, null, null, null, intent, new BinderWrapper(adOverlay).asBinder(), false);
    }

    public static final Parcelable.Creator<AdOverlayParcel> CREATOR = new ParcelCreator(22);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns a start position that finishObject needs to close the object, so
        // every field write must stay between these two calls.
        int start = FragmentViewModels.beginObject(20293, parcel);
        FragmentViewModels.writeString(parcel, 2, this.url, false);
        FragmentViewModels.writeString(parcel, 3, this.contentType, false);
        FragmentViewModels.writeString(parcel, 4, this.data, false);
        FragmentViewModels.writeString(parcel, 5, this.baseUrl, false);
        FragmentViewModels.writeString(parcel, 6, this.historyUrl, false);
        FragmentViewModels.writeString(parcel, 7, this.mimeType, false);
        FragmentViewModels.writeString(parcel, 8, this.encoding, false);
        FragmentViewModels.writeParcelable(parcel, 9, this.intent, i, false);
        FragmentViewModels.writeBinder(parcel, 10, new BinderWrapper(this.adOverlay).asBinder());
        // The boolean goes under id 11 as a header declaring 4 bytes, followed by one int: 1 for
        // true, 0 for false.
        FragmentViewModels.writeHeader(parcel, 11, 4);
        parcel.writeInt(this.touchEnabled ? 1 : 0);
        FragmentViewModels.finishObject(start, parcel);
    }
}
