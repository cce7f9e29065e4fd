/*
 * Holds typed references to the views of one podium-guess list item, so an adapter can fill a row
 * without repeated id lookups. inflate inflates the item layout and passes its root to bind. bind
 * checks seven required children in a fixed order and builds the object only when all are found;
 * otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;

/**
 * View binding for {@code item_guess_the_podium.xml}.
 */
public final class GuessThePodiumItemBinding implements ViewBinding {
    /**
     * The item's root view, returned by getRoot; this is the view an adapter would hand to its
     * view holder.
     */
    public final ConstraintLayout root;
    public final ImageView cardBg;
    public final CardView cardRace;
    public final ImageView close;
    public final ConstraintLayout containerBg;
    public final ConstraintLayout containerInfo;
    public final TextView nameTv;
    public final ImageView podiumPosition;

    /**
     * Stores the views as given with no checks; bind has already rejected any null.
     */
    public GuessThePodiumItemBinding(ConstraintLayout root, ImageView cardBg, CardView cardRace, ImageView close, ConstraintLayout containerBg, ConstraintLayout containerInfo, TextView nameTv, ImageView podiumPosition) {
        this.root = root;
        this.cardBg = cardBg;
        this.cardRace = cardRace;
        this.close = close;
        this.containerBg = containerBg;
        this.containerInfo = containerInfo;
        this.nameTv = nameTv;
        this.podiumPosition = podiumPosition;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static GuessThePodiumItemBinding bind(View rootView) {
        // i records the id of the current lookup so the final exception names the first absent
        // view, for example container_info if only that one is missing.
        int i = R.id.card_bg;
        ImageView cardBg = ViewBindings.findChildViewById(rootView, i);
        if (cardBg != null) {
            i = R.id.card_race;
            CardView cardRace = ViewBindings.findChildViewById(rootView, i);
            if (cardRace != null) {
                i = R.id.close;
                ImageView close = ViewBindings.findChildViewById(rootView, i);
                if (close != null) {
                    i = R.id.container_bg;
                    ConstraintLayout containerBg = ViewBindings.findChildViewById(rootView, i);
                    if (containerBg != null) {
                        i = R.id.container_info;
                        ConstraintLayout containerInfo = ViewBindings.findChildViewById(rootView, i);
                        if (containerInfo != null) {
                            i = R.id.name_tv;
                            TextView nameTv = ViewBindings.findChildViewById(rootView, i);
                            if (nameTv != null) {
                                i = R.id.podium_position;
                                ImageView podiumPosition = ViewBindings.findChildViewById(rootView, i);
                                if (podiumPosition != null) {
                                    // The root is cast only after every child was found; a layout
                                    // whose root is not a ConstraintLayout fails here with
                                    // ClassCastException.
                                    return new GuessThePodiumItemBinding((ConstraintLayout) rootView, cardBg, cardRace, close, containerBg, containerInfo, nameTv, podiumPosition);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left in i into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static GuessThePodiumItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The item is inflated with attachToParent false, so it gets the parent's layout parameters
     * without being added. If attachToParent is true it is added by hand, which needs a non-null
     * parent.
     */
    public static GuessThePodiumItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_guess_the_podium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
