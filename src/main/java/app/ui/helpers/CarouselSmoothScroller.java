/*
 * Smooth scroller whose behaviour is fixed by an integer mode set at construction; each override
 * switches on it and falls back to LinearSmoothScroller for any other value. Mode 0 changes speed,
 * duration and snapping, mode 1 only the speed, and mode 2 only the offsets and scroll vector.
 */
package app.ui.helpers;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {

	// 0 and 1 change the scrolling speed, 2 leaves the target offsets and scroll vector to the carousel
	public final int mode;

	public CarouselSmoothScroller(Context context, int mode) {
		super(context);
		this.mode = mode;
	}

	@Override
	public int calculateDxToMakeVisible(View view, int snapPreference) {
		return switch (this.mode) {
			case 2 -> 0;
			default -> super.calculateDxToMakeVisible(view, snapPreference);
		};
	}

	@Override
	public int calculateDyToMakeVisible(View view, int snapPreference) {
		return switch (this.mode) {
			case 2 -> 0;
			default -> super.calculateDyToMakeVisible(view, snapPreference);
		};
	}

	@Override
	public PointF computeScrollVectorForPosition(int position) {
		return switch (this.mode) {
			case 2 -> null;
			default -> super.computeScrollVectorForPosition(position);
		};
	}

	@Override
	public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		return switch (this.mode) {
			// Milliseconds per pixel; at 320 dpi this gives 100/320 = 0.3125, and null metrics
			// fall back to 160 dpi, giving 0.625.
			case 0 -> 100.0f / (displayMetrics != null ? displayMetrics.densityDpi : 160);
			// Same formula as mode 0 but without the null check, so null metrics throw
			// NullPointerException.
			case 1 -> 100.0f / displayMetrics.densityDpi;
			default -> super.calculateSpeedPerPixel(displayMetrics);
		};
	}

	@Override
	public int calculateTimeForScrolling(int distance) {
		return switch (this.mode) {
			// Triples the base time, e.g. 125 ms becomes 375 ms.
			case 0 -> super.calculateTimeForScrolling(distance) * 3;
			default -> super.calculateTimeForScrolling(distance);
		};
	}

	@Override
	public int getVerticalSnapPreference() {
		return switch (this.mode) {
			// -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the target with the top or
			// left edge.
			case 0 -> -1;
			default -> super.getVerticalSnapPreference();
		};
	}

	@Override
	public int getHorizontalSnapPreference() {
		return switch (this.mode) {
			case 0 -> -1;
			default -> super.getHorizontalSnapPreference();
		};
	}

	public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
		super(context);
		this.mode = 2;
	}
}
