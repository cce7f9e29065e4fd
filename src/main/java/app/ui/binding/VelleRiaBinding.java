/*
 * Gives typed access to nine children of the activity_gp_detail layout: two ImageViews, an
 * ImageView3DComponent, four TextViews, a FrameLayout and a nested ConstraintLayout,
 * inside_card_race. inflate creates the tree and calls bind, which resolves each child by ID in a
 * fixed order and constructs the binding. All fields are final and set once, so a binding always
 * reflects the tree it was bound to; binding a new tree requires a new instance. A missing child
 * stops the process with an exception naming that child.
 */
package app.ui.binding;

import util.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.imageview.ImageView3DComponent;

import androidx.viewbinding.ViewBinding;

public final class VelleRiaBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView backIv;

    public final ImageView background;

    public final ImageView3DComponent cardCircuitIv;

    public final TextView cardRaceEmoji;

    public final TextView cardRaceTitle;

    public final TextView circuitTv;

    public final FrameLayout containerFl;

    public final TextView dateTv;

    public final ConstraintLayout insideCardRace;

    public VelleRiaBinding(
        ConstraintLayout rootView,
        ImageView backIv,
        ImageView background,
        ImageView3DComponent cardCircuitIv,
        TextView cardRaceEmoji,
        TextView cardRaceTitle,
        TextView circuitTv,
        FrameLayout containerFl,
        TextView dateTv,
        ConstraintLayout insideCardRace
    ) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.background = background;
        this.cardCircuitIv = cardCircuitIv;
        this.cardRaceEmoji = cardRaceEmoji;
        this.cardRaceTitle = cardRaceTitle;
        this.circuitTv = circuitTv;
        this.containerFl = containerFl;
        this.dateTv = dateTv;
        this.insideCardRace = insideCardRace;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so layout_* attributes on the root are not resolved against a container
     * and nothing is attached.
     */
    public static VelleRiaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VelleRiaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and only added to parent when requested; parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.activity_gp_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VelleRiaBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id tracks the lookup in progress, which is how the code after the block knows which of
        // the nine IDs failed.
        missingId: {
            id = R.id.back_iv;
            ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_iv);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
            if (background == null) {
                break missingId;
            }

            // card_circuit_iv must hold an ImageView3DComponent; a plain ImageView at that ID
            // throws ClassCastException here.
            id = R.id.card_circuit_iv;
            ImageView3DComponent cardCircuitIv = (ImageView3DComponent) ViewBindings.findChildViewById(rootView,
                    R.id.card_circuit_iv);
            if (cardCircuitIv == null) {
                break missingId;
            }

            id = R.id.card_race_emoji;
            TextView cardRaceEmoji = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_race_emoji);
            if (cardRaceEmoji == null) {
                break missingId;
            }

            id = R.id.card_race_title;
            TextView cardRaceTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_race_title);
            if (cardRaceTitle == null) {
                break missingId;
            }

            id = R.id.circuit_tv;
            TextView circuitTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.circuit_tv);
            if (circuitTv == null) {
                break missingId;
            }

            id = R.id.container_fl;
            FrameLayout containerFl = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container_fl);
            if (containerFl == null) {
                break missingId;
            }

            id = R.id.date_tv;
            TextView dateTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_tv);
            if (dateTv == null) {
                break missingId;
            }

            // inside_card_race is a nested ConstraintLayout, separate from the root that bind
            // casts to the same type.
            id = R.id.inside_card_race;
            ConstraintLayout insideCardRace = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                    R.id.inside_card_race);
            if (insideCardRace == null) {
                break missingId;
            }

            // This return is reached only when all nine lookups returned non-null views.
            return new VelleRiaBinding((ConstraintLayout) rootView, backIv, background, cardCircuitIv, cardRaceEmoji,
                    cardRaceTitle, circuitTv, containerFl, dateTv, insideCardRace);
        }
        // If back_iv and background are found but card_circuit_iv is not, id holds
        // R.id.card_circuit_iv and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
