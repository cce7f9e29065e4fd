/*
 * Lets an overlay activity end early: type 4 logs an error, records close reason 4 and finishes
 * the activity without running the parent's zzl, while any other type defers to the parent.
 */
package app.overlay;

import support.Logs;

import android.app.Activity;
import android.os.Bundle;

public final class ParcelOverlayActivity extends AdOverlayActivity {
    public final int overlayType;

    public ParcelOverlayActivity(Activity activity, int i) {
        super(activity);
        this.overlayType = i;
    }

    @Override
    public void zzl(Bundle bundle) {
        switch (this.overlayType) {
            case 4:
                Logs.error("AdOverlayParcel is null or does not contain valid overlay type.");
                this.closeReason = 4;
                this.activity.finish();
                return;
            default:
                super.zzl(bundle);
                return;
        }
    }
}
