/*
 * Builds a close button for an overlay, choosing its image, padding, size and an optional fade-in
 * from flag values read in the constructor. A click on either the button or the surrounding frame
 * runs onClick, which finishes the overlay's activity with close reason 2.
 */
package app.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;

import core.Services;

import listeners.ViewAnimatorListener;

import model.ButtonInsets;

import res.Drawables;

import settings.FlagRegistry;
import settings.UtilityRegistry;

import util.AdLog;
import util.Dimensions;

public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {
    public final ImageButton closeButton;
    public final AdOverlayActivity overlay;

    public CloseButtonLayout(Context context, ButtonInsets closeButtons, AdOverlayActivity overlay) {
        super(context);
        this.overlay = overlay;
        // The frame itself also listens, so taps inside it but outside the button reach onClick
        // too.
        setOnClickListener(this);
        this.closeButton = new ImageButton(context);
        zzbcc closeButtonImageStyle = zzbcl.zzbk;
        String commonStyle = (String) FlagRegistry.instance.flags.zza(closeButtonImageStyle);
        // An empty or "default" style uses the platform dialog button image; any other value tries
        // a packaged drawable.
        if (TextUtils.isEmpty(commonStyle) || "default".equals(commonStyle)) {
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            Resources res = Services.current.environment.zze();
            if (res != null) {
                Drawable closeImage = null;
                try {
                    if ("white".equals(commonStyle)) {
                        closeImage = res.getDrawable(Drawables.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(commonStyle)) {
                        closeImage = res.getDrawable(Drawables.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException e) {
                    AdLog.warn("Close button resource not found, falling back to default.");
                }
                // A style other than "white" or "black", or a missing resource, leaves closeImage
                // null and falls back to the platform image.
                if (closeImage == null) {
                    this.closeButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    this.closeButton.setImageDrawable(closeImage);
                    // Custom images are centered without scaling inside the padded button.
                    this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else {
                this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        }
        // Color 0 is fully transparent, so only the image shows.
        this.closeButton.setBackgroundColor(0);
        this.closeButton.setOnClickListener(this);
        Dimensions dimensions = UtilityRegistry.shared.dimensions;
        int index = closeButtons.left;
        // Left padding is converted from dp with the context; top padding is always 0; right and
        // bottom are converted with the display metrics.
        int paddingLeft = Dimensions.contextDpToPx(context, index) + 0;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int paddingTop = Dimensions.dpToPx(metrics, 0);
        int index2 = closeButtons.right;
        DisplayMetrics metrics2 = context.getResources().getDisplayMetrics();
        int paddingRight = Dimensions.dpToPx(metrics2, index2);
        int index3 = closeButtons.bottom;
        DisplayMetrics metrics3 = context.getResources().getDisplayMetrics();
        this.closeButton.setPadding(paddingLeft, paddingTop, paddingRight, Dimensions.dpToPx(metrics3, index3));
        this.closeButton.setContentDescription("Interstitial close button");
        // The box is the icon size plus the padding on each padded side, in dp: size 32, left 0,
        // right 4 and bottom 4 give 36 by 36 dp before conversion to pixels.
        int width = Dimensions.dpToPx(context.getResources().getDisplayMetrics(), closeButtons.size + closeButtons.left + closeButtons.right);
        int height = Dimensions.dpToPx(context.getResources().getDisplayMetrics(), closeButtons.size + closeButtons.bottom);
        // Gravity 17 is Gravity.CENTER, which centers the button in this frame.
        addView(this.closeButton, new LayoutParams(width, height, 17));
        zzbcc fadeDurationFlag = zzbcl.zzbl;
        long longValue = ((Long) FlagRegistry.instance.flags.zza(fadeDurationFlag)).longValue();
        // A duration of zero or less skips the fade, so the button is fully opaque at once.
        if (longValue <= 0) {
            return;
        }
        zzbcc fadeListenerFlag = zzbcl.zzbm;
        ViewAnimatorListener listener = null;
        if (((Boolean) FlagRegistry.instance.flags.zza(fadeListenerFlag)).booleanValue()) {
            listener = new ViewAnimatorListener(this, 8);
        }
        // The button starts invisible and fades in over the flag's duration in milliseconds; the
        // listener is attached only when the second flag is true.
        this.closeButton.setAlpha(0.0f);
        this.closeButton.animate().alpha(1.0f).setDuration(longValue).setListener(listener);
    }

    @Override
    public final void onClick(View view) {
        AdOverlayActivity adOverlayActivity = this.overlay;
        // Without an overlay, the click does nothing.
        if (adOverlayActivity != null) {
            adOverlayActivity.closeReason = 2;
            adOverlayActivity.activity.finish();
        }
    }
}
