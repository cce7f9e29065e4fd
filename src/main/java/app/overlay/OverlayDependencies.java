/*
 * Bundles ten collaborators an overlay uses, including its listener, tracker, cancel and close
 * handlers and a scheduled timeout future, into one object whose references cannot be reassigned
 * after construction.
 */
package app.overlay;

import com.google.android.gms.internal.ads.zzbif;
import com.google.android.gms.internal.ads.zzbih;
import com.google.android.gms.internal.ads.zzbsx;
import com.google.android.gms.internal.ads.zzcex;
import com.google.android.gms.internal.ads.zzcwg;
import com.google.android.gms.internal.ads.zzdds;

import java.util.concurrent.ScheduledFuture;

import settings.OverlaySource;

public final class OverlayDependencies {
    public final OverlaySource adOverlay;
    public final OverlayListener overlayListener;
    public final zzcex adView;
    public final zzbif infoParcel;
    public final zzbih policyParcel;
    public final OverlayTracker tracker;
    public final zzcwg requestBuilder;
    public final zzdds cancelHandler;
    public final zzbsx closeHandler;
    /**
     * Declared with a raw type, so any value read from it comes back as Object.
     */
    public final ScheduledFuture timeoutFuture;

    /**
     * Stores each argument as given, with no null checks, so any field is null when the caller
     * passes null; the referenced objects stay shared with the caller and may still change.
     */
    public OverlayDependencies(OverlaySource adOverlay,
                           OverlayListener overlayListener,
                           zzcex adView,
                           zzbif infoParcel,
                           zzbih policyParcel,
                           OverlayTracker tracker,
                           zzcwg requestBuilder,
                           zzdds cancelHandler,
                           zzbsx closeHandler,
                           ScheduledFuture timeoutFuture) {
        this.adOverlay = adOverlay;
        this.overlayListener = overlayListener;
        this.adView = adView;
        this.infoParcel = infoParcel;
        this.policyParcel = policyParcel;
        this.tracker = tracker;
        this.requestBuilder = requestBuilder;
        this.cancelHandler = cancelHandler;
        this.closeHandler = closeHandler;
        this.timeoutFuture = timeoutFuture;
    }
}
