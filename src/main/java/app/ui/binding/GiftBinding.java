/*
 * Gives typed access to the seven children of the activity_gift layout, including two
 * LottieAnimationView widgets. inflate builds the view tree and hands its root to bind, which
 * finds every child by ID, casts it to its widget type and passes all of them to the constructor.
 * getRoot returns the same ConstraintLayout that bind received, so the binding and the screen
 * share one set of view objects. A layout lacking any of these children makes bind throw instead
 * of returning a partial binding.
 */
package app.ui.binding;

import util.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;

import androidx.viewbinding.ViewBinding;

public final class GiftBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView closeIv;

    public final TextView description1Tv;

    public final TextView descriptionGift1;

    public final TextView descriptionGift2;

    public final LottieAnimationView lottieAnimationGift1;

    public final LottieAnimationView lottieAnimationGift2;

    public final TextView titleTv;

    public GiftBinding(
        ConstraintLayout rootView,
        ImageView closeIv,
        TextView description1Tv,
        TextView descriptionGift1,
        TextView descriptionGift2,
        LottieAnimationView lottieAnimationGift1,
        LottieAnimationView lottieAnimationGift2,
        TextView titleTv
    ) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.description1Tv = description1Tv;
        this.descriptionGift1 = descriptionGift1;
        this.descriptionGift2 = descriptionGift2;
        this.lottieAnimationGift1 = lottieAnimationGift1;
        this.lottieAnimationGift2 = lottieAnimationGift2;
        this.titleTv = titleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_* attributes from the XML have no container to
     * resolve against; use the three-argument form when the final parent is known.
     */
    public static GiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false lets parent supply layout params only, and the root is added by
        // hand below so that bind always receives the layout root rather than the parent; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GiftBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id is overwritten before each lookup, so after a break it holds the ID that failed: if
        // close_iv and description_1_tv are found but description_gift1 is not, the message names
        // description_gift1 and the later views are never checked.
        missingId: {
            id = R.id.close_iv;
            ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_iv);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.description_1_tv;
            TextView description1Tv = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_1_tv);
            if (description1Tv == null) {
                break missingId;
            }

            id = R.id.description_gift1;
            TextView descriptionGift1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_gift1);
            if (descriptionGift1 == null) {
                break missingId;
            }

            id = R.id.description_gift2;
            TextView descriptionGift2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_gift2);
            if (descriptionGift2 == null) {
                break missingId;
            }

            id = R.id.lottie_animation_gift1;
            LottieAnimationView lottieAnimationGift1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
                    R.id.lottie_animation_gift1);
            if (lottieAnimationGift1 == null) {
                break missingId;
            }

            id = R.id.lottie_animation_gift2;
            LottieAnimationView lottieAnimationGift2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
                    R.id.lottie_animation_gift2);
            if (lottieAnimationGift2 == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, not the
            // missing-view error; a child of the wrong widget type fails the same way at its own
            // cast.
            return new GiftBinding((ConstraintLayout) rootView, closeIv, description1Tv, descriptionGift1,
                    descriptionGift2, lottieAnimationGift1, lottieAnimationGift2, titleTv);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
