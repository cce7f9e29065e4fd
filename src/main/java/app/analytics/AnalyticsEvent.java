/*
 * Immutable analytics event holding a name, origin, parameter wrapper and timestamp that can
 * travel through an Android Parcel. writeToParcel writes a header-framed record of numbered
 * fields, and the static CREATOR supplies the reading side. The copy constructor re-stamps an
 * existing event with a new time.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.i0_2;

import pc.EventCreator;
import xe.FragmentViewModels;
import z.HashCombiner;
import zb.ParcelableBase;

public final class AnalyticsEvent extends ParcelableBase {
    public static final Parcelable.Creator<AnalyticsEvent> CREATOR;
    public final String origin;
    public final String name;
    public final BundleWrapper params;
    public final long timestamp;
    public AnalyticsEvent(final String name, final BundleWrapper params, final String origin, final long timestamp) {
        super();
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
    @Override
    public String toString() {
        final String params = String.valueOf(this.params);
        return HashCombiner.concat("origin=", this.origin, ",name=", this.name, ",params=").append(params).toString();
    }
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The returned start position is what finishHeader needs to close the record, so every
        // field write must happen between these two calls.
        final int beginObjectHeader = FragmentViewModels.beginHeader(20293, parcel);
        FragmentViewModels.writeString(parcel, 2, this.name, false);
        FragmentViewModels.writeParcelable(parcel, 3, this.params, flags, false);
        FragmentViewModels.writeString(parcel, 4, this.origin, false);
        // Unlike the string and parcelable fields, the timestamp gets a fixed header sized for an
        // 8-byte long, followed by the raw long.
        FragmentViewModels.writeFixedHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        FragmentViewModels.finishHeader(beginObjectHeader, parcel);
    }
    static {
        CREATOR = new EventCreator(14);
    }
    /**
     * Takes name, origin and the same params object from lastEvent and replaces only the
     * timestamp.
     */
    public AnalyticsEvent(final AnalyticsEvent lastEvent, final long timestamp) {
        super();
        i0_2.h(lastEvent);
        this.name = lastEvent.name;
        this.params = lastEvent.params;
        this.origin = lastEvent.origin;
        this.timestamp = timestamp;
    }
}
