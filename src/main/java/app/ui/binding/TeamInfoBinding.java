/*
 * Holds typed references to the team info layout's views, including a custom team icon view.
 * inflate inflates the layout and hands its root to bind. bind looks up six required children in
 * order and builds the object only when all are present; otherwise it throws, naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.teamicon.TeamIconComponent;

/**
 * View binding for {@code fragment_team_info.xml}.
 */
public final class TeamInfoBinding implements ViewBinding {
    public final ScrollView root;
    public final TextView customizeIcon;
    public final TextView lastTeamUpdate;
    public final TextView lastTeamUpdateTitle;
    /**
     * Custom view type from the app's components; the view with id profile_iv_custom must be of
     * this type for the cast in bind to succeed.
     */
    public final TeamIconComponent profileIvCustom;
    public final TextView teamName;
    public final TextView teamNameTitle;

    /**
     * Stores the views without checks; bind has already made sure none is null.
     */
    public TeamInfoBinding(ScrollView root, TextView customizeIcon, TextView lastTeamUpdate, TextView lastTeamUpdateTitle, TeamIconComponent profileIvCustom, TextView teamName, TextView teamNameTitle) {
        this.root = root;
        this.customizeIcon = customizeIcon;
        this.lastTeamUpdate = lastTeamUpdate;
        this.lastTeamUpdateTitle = lastTeamUpdateTitle;
        this.profileIvCustom = profileIvCustom;
        this.teamName = teamName;
        this.teamNameTitle = teamNameTitle;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static TeamInfoBinding bind(View rootView) {
        // i carries the id of the current lookup so the final exception can report which view was
        // absent, e.g. team_name_title if it is the only one missing.
        int i = R.id.customize_icon;
        TextView customizeIcon = ViewBindings.findChildViewById(rootView, i);
        if (customizeIcon != null) {
            i = R.id.last_team_update;
            TextView lastTeamUpdate = ViewBindings.findChildViewById(rootView, i);
            if (lastTeamUpdate != null) {
                i = R.id.last_team_update_title;
                TextView lastTeamUpdateTitle = ViewBindings.findChildViewById(rootView, i);
                if (lastTeamUpdateTitle != null) {
                    i = R.id.profile_iv_custom;
                    TeamIconComponent profileIvCustom = ViewBindings.findChildViewById(rootView, i);
                    if (profileIvCustom != null) {
                        i = R.id.team_name;
                        TextView teamName = ViewBindings.findChildViewById(rootView, i);
                        if (teamName != null) {
                            i = R.id.team_name_title;
                            TextView teamNameTitle = ViewBindings.findChildViewById(rootView, i);
                            if (teamNameTitle != null) {
                                // The root is cast to ScrollView only after all six lookups
                                // succeed; any other root type throws ClassCastException here.
                                return new TeamInfoBinding((ScrollView) rootView, customizeIcon, lastTeamUpdate, lastTeamUpdateTitle, profileIvCustom, teamName, teamNameTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id left in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static TeamInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout parameters. Adding to it happens
     * afterwards when attachToParent is true and requires a non-null parent.
     */
    public static TeamInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_team_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
