/*
 * Holds typed references to the views of the team-selection layout so callers avoid repeated id
 * lookups. Instances come from inflate, which inflates the layout and hands its root to bind, or
 * from bind called directly on a view that already holds that layout. bind checks the seven
 * required child views in a fixed order and builds the object only when all are present; otherwise
 * it throws, naming the first missing id. The fields are final and set once in the constructor, so
 * a binding stays tied to the view tree it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;

/**
 * View binding for {@code fragment_create_select_team.xml}.
 */
public final class CreateSelectTeamBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns this same object, so a fragment can return it as its
     * content view.
     */
    public final NestedScrollView root;
    public final Button continueBtn;
    public final RecyclerView currentSelectedPartecipantsRv;
    public final TextView currentSelectedTv;
    public final TextView descriptionTv;
    public final RecyclerView itemsContainerRv;
    public final ImageView participantPointsIv;
    public final TextView pointsTv;

    /**
     * Stores the given views as they are with no checks; bind does the null checks before it calls
     * this constructor.
     */
    public CreateSelectTeamBinding(NestedScrollView root, Button continueBtn, RecyclerView currentSelectedPartecipantsRv, TextView currentSelectedTv, TextView descriptionTv, RecyclerView itemsContainerRv, ImageView participantPointsIv, TextView pointsTv) {
        this.root = root;
        this.continueBtn = continueBtn;
        this.currentSelectedPartecipantsRv = currentSelectedPartecipantsRv;
        this.currentSelectedTv = currentSelectedTv;
        this.descriptionTv = descriptionTv;
        this.itemsContainerRv = itemsContainerRv;
        this.participantPointsIv = participantPointsIv;
        this.pointsTv = pointsTv;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static CreateSelectTeamBinding bind(View rootView) {
        // i holds the id being looked up at each step so the exception below can name exactly that
        // view; e.g. if continue_btn exists but current_selected_partecipants_rv does not, the
        // message names the latter.
        int i = R.id.continue_btn;
        Button continueBtn = ViewBindings.findChildViewById(rootView, i);
        if (continueBtn != null) {
            i = R.id.current_selected_partecipants_rv;
            RecyclerView currentSelectedPartecipantsRv = ViewBindings.findChildViewById(rootView, i);
            if (currentSelectedPartecipantsRv != null) {
                i = R.id.current_selected_tv;
                TextView currentSelectedTv = ViewBindings.findChildViewById(rootView, i);
                if (currentSelectedTv != null) {
                    i = R.id.description_tv;
                    TextView descriptionTv = ViewBindings.findChildViewById(rootView, i);
                    if (descriptionTv != null) {
                        i = R.id.items_containerRv;
                        RecyclerView itemsContainerRv = ViewBindings.findChildViewById(rootView, i);
                        if (itemsContainerRv != null) {
                            i = R.id.participant_points_iv;
                            ImageView participantPointsIv = ViewBindings.findChildViewById(rootView, i);
                            if (participantPointsIv != null) {
                                i = R.id.points_tv;
                                TextView pointsTv = ViewBindings.findChildViewById(rootView, i);
                                if (pointsTv != null) {
                                    // The root is cast only after every child was found; a layout
                                    // whose root is not a NestedScrollView fails here with
                                    // ClassCastException rather than with the missing-view
                                    // message.
                                    return new CreateSelectTeamBinding((NestedScrollView) rootView, continueBtn, currentSelectedPartecipantsRv, currentSelectedTv, descriptionTv, itemsContainerRv, participantPointsIv, pointsTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the numeric id left in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static CreateSelectTeamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToParent false, so the parent only supplies layout
     * parameters. When attaching is requested the root is added by hand, and parent must then be
     * non-null or addView throws.
     */
    public static CreateSelectTeamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_select_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
