/*
 * When run, calls remove on AdOverlayInfoParcel.O with this task's id.
 */
package app.overlay;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.concurrent.Callable;

import core.Services;

public final class OverlayObjectsCleanupTask implements Callable {

    public OverlayObjectsCleanupTask(long objectId) {
        this.objectId = objectId;
    }

    @Override
    public final Object call() {
        // A non-null result means the entry was still present, and that is reported as an
        // exception through the environment; the task returns null in both cases.
        if (AdOverlayInfoParcel.O.remove(Long.valueOf(objectId)) != null) {
            Services.current.environment.zzw(new Exception("Key was non-null in AdOverlayObjectsCleanupTask"), "AdOverlayObjectsCleanupTask");
            return null;
        }
        return null;
    }

    public final long objectId;
}
