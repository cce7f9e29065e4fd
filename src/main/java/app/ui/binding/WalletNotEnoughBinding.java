/*
 * Gives typed access to eight children of the activity_wallet_not_enough layout: two TextViews and
 * an ImageView for the award, a close icon, two description texts, a credits text, a generate
 * button and a title. inflate creates the tree and bind resolves the children in field order
 * before constructing the binding. The layout uses many of the same IDs as activity_wallet but has
 * no spinner or animation, and its button ID is generate_btn rather than generate_coupon_btn. Any
 * missing child makes bind throw with that child's resource name.
 */
package app.ui.binding;

import util.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aloiadavide.fonefantasy.R;

import androidx.viewbinding.ViewBinding;

public final class WalletNotEnoughBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView awardIv;

    public final TextView awardTv;

    public final ImageView closeIv;

    public final TextView description1Tv;

    public final TextView description2Tv;

    public final TextView fantacreditsTv;

    public final Button generateBtn;

    public final TextView titleTv;

    public WalletNotEnoughBinding(
        ConstraintLayout rootView,
        ImageView awardIv,
        TextView awardTv,
        ImageView closeIv,
        TextView description1Tv,
        TextView description2Tv,
        TextView fantacreditsTv,
        Button generateBtn,
        TextView titleTv
    ) {
        this.rootView = rootView;
        this.awardIv = awardIv;
        this.awardTv = awardTv;
        this.closeIv = closeIv;
        this.description1Tv = description1Tv;
        this.description2Tv = description2Tv;
        this.fantacreditsTv = fantacreditsTv;
        this.generateBtn = generateBtn;
        this.titleTv = titleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout params declared on the root are not applied; attach getRoot() to a
     * container afterwards.
     */
    public static WalletNotEnoughBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WalletNotEnoughBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from returning the parent, so bind always sees the
        // ConstraintLayout root; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wallet_not_enough, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WalletNotEnoughBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Only the first null lookup is reported; for example, a layout lacking both award_tv and
        // title_tv reports award_tv, because the block is left before title_tv is checked.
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

            // This layout's button is found at generate_btn; a layout that only has
            // generate_coupon_btn fails at this step.
            id = R.id.generate_btn;
            Button generateBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.generate_btn);
            if (generateBtn == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            // Every argument is non-null here, and a root of any type other than ConstraintLayout
            // throws ClassCastException at the cast.
            return new WalletNotEnoughBinding((ConstraintLayout) rootView, awardIv, awardTv, closeIv, description1Tv,
                    description2Tv, fantacreditsTv, generateBtn, titleTv);
        }
        // getResourceName turns the stored ID into the full name shown in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
