/*
 * Holds typed references to ten children of the activity_wallet layout, among them a Spinner, a
 * LottieAnimationView and a coupon button. inflate creates the tree and passes its root to bind,
 * which resolves the children in the order of the fields and calls the constructor with them. This
 * class sets no adapter on the Spinner and starts no animation, so the caller configures those
 * after binding. A layout lacking any of the ten IDs makes bind throw, naming the first one
 * missing.
 */
package app.ui.binding;

import util.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;

import androidx.viewbinding.ViewBinding;

public final class WalletBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView awardIv;

    public final TextView awardTv;

    public final ImageView closeIv;

    public final Spinner countrySpinner;

    public final TextView description1Tv;

    public final TextView description2Tv;

    public final TextView fantacreditsTv;

    public final Button generateCouponBtn;

    public final LottieAnimationView lottieAnimation;

    public final TextView titleTv;

    public WalletBinding(
        ConstraintLayout rootView,
        ImageView awardIv,
        TextView awardTv,
        ImageView closeIv,
        Spinner countrySpinner,
        TextView description1Tv,
        TextView description2Tv,
        TextView fantacreditsTv,
        Button generateCouponBtn,
        LottieAnimationView lottieAnimation,
        TextView titleTv
    ) {
        this.rootView = rootView;
        this.awardIv = awardIv;
        this.awardTv = awardTv;
        this.closeIv = closeIv;
        this.countrySpinner = countrySpinner;
        this.description1Tv = description1Tv;
        this.description2Tv = description2Tv;
        this.fantacreditsTv = fantacreditsTv;
        this.generateCouponBtn = generateCouponBtn;
        this.lottieAnimation = lottieAnimation;
        this.titleTv = titleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the caller places getRoot() into its
     * container itself.
     */
    public static WalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WalletBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of the inflater call so that the returned root is always the
        // layout's own top view; when attachToParent is true a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WalletBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups go from award_iv to title_tv; id is set before each one so that a break leaves
        // the failing ID behind.
        missingId: {
            id = R.id.award_iv;
            ImageView awardIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.award_iv);
            if (awardIv == null) {
                break missingId;
            }

            id = R.id.award_tv;
            TextView awardTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.award_tv);
            if (awardTv == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_iv);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.country_spinner;
            // The view at country_spinner must be a Spinner; a view of another type throws
            // ClassCastException here, while a missing one takes the break.
            Spinner countrySpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.country_spinner);
            if (countrySpinner == null) {
                break missingId;
            }

            id = R.id.description_1_tv;
            TextView description1Tv = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_1_tv);
            if (description1Tv == null) {
                break missingId;
            }

            id = R.id.description_2_tv;
            TextView description2Tv = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_2_tv);
            if (description2Tv == null) {
                break missingId;
            }

            id = R.id.fantacredits_tv;
            TextView fantacreditsTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.fantacredits_tv);
            if (fantacreditsTv == null) {
                break missingId;
            }

            id = R.id.generate_coupon_btn;
            Button generateCouponBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.generate_coupon_btn);
            if (generateCouponBtn == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            // lottie_animation must be a LottieAnimationView; its animation settings come from the
            // layout or the caller, since this class sets none.
            LottieAnimationView lottieAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
                    R.id.lottie_animation);
            if (lottieAnimation == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout at the top of activity_wallet; otherwise
            // ClassCastException is thrown after all ten lookups succeed.
            return new WalletBinding((ConstraintLayout) rootView, awardIv, awardTv, closeIv, countrySpinner,
                    description1Tv, description2Tv, fantacreditsTv, generateCouponBtn, lottieAnimation, titleTv);
        }
        // With award_iv, award_tv and close_iv present and country_spinner absent, id holds
        // R.id.country_spinner and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
