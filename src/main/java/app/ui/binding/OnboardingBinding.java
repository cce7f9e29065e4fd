/*
 * Holds typed references to the views of the onboarding layout, including a Lottie animation view,
 * so an activity can set text and animation on them directly. inflate inflates the layout and
 * passes its root to bind. bind looks up seven required children in a fixed order and builds the
 * object only if all exist; otherwise it throws, naming the first missing id. The fields are final
 * and fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;

/**
 * View binding for {@code activity_onboarding.xml}.
 */
public final class OnboardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView bodyTv;
    public final CheckBox checkbox;
    public final Button closeBtn;
    public final ImageView closeIv;
    public final ConstraintLayout containerBottom;
    /**
     * View type from the Lottie library; bind casts the view with id lottie_animation to this
     * type, so the layout must declare it as one.
     */
    public final LottieAnimationView lottieAnimation;
    public final TextView titleTv;

    /**
     * Assigns the views as given; null checks happen only in bind, so code building a binding
     * directly must pass real views.
     */
    public OnboardingBinding(ConstraintLayout root, TextView bodyTv, CheckBox checkbox, Button closeBtn, ImageView closeIv, ConstraintLayout containerBottom, LottieAnimationView lottieAnimation, TextView titleTv) {
        this.root = root;
        this.bodyTv = bodyTv;
        this.checkbox = checkbox;
        this.closeBtn = closeBtn;
        this.closeIv = closeIv;
        this.containerBottom = containerBottom;
        this.lottieAnimation = lottieAnimation;
        this.titleTv = titleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static OnboardingBinding bind(View rootView) {
        // i is updated before each lookup so that, when one returns null, the exception names that
        // id. E.g. a layout without close_iv fails with close_iv in the message, even though the
        // three views before it were found.
        int i = R.id.body_tv;
        TextView bodyTv = ViewBindings.findChildViewById(rootView, i);
        if (bodyTv != null) {
            i = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, i);
            if (checkbox != null) {
                i = R.id.close_btn;
                Button closeBtn = ViewBindings.findChildViewById(rootView, i);
                if (closeBtn != null) {
                    i = R.id.close_iv;
                    ImageView closeIv = ViewBindings.findChildViewById(rootView, i);
                    if (closeIv != null) {
                        i = R.id.container_bottom;
                        ConstraintLayout containerBottom = ViewBindings.findChildViewById(rootView, i);
                        if (containerBottom != null) {
                            i = R.id.lottie_animation;
                            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, i);
                            if (lottieAnimation != null) {
                                i = R.id.title_tv;
                                TextView titleTv = ViewBindings.findChildViewById(rootView, i);
                                if (titleTv != null) {
                                    // The root cast is the last step; a root that is not a
                                    // ConstraintLayout throws ClassCastException here.
                                    return new OnboardingBinding((ConstraintLayout) rootView, bodyTv, checkbox, closeBtn, closeIv, containerBottom, lottieAnimation, titleTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent's layout parameters apply, then attaches with
     * addView only on request; attachToParent true with a null parent makes addView throw.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
