/*
 * Binds the fragment_landing_dashboard_league layout to typed fields: inflate creates the tree,
 * and bind resolves four children by ID and builds the instance. containerParent is not looked up
 * but is the root itself cast to ConstraintLayout, so it and rootView always hold the same object
 * and it can never be the view reported as missing. iconIv is typed as LeagueComponent, so the
 * view at icon_iv must be that class or a subclass.
 */
package app.ui.binding;

import util.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.league.LeagueComponent;

import androidx.viewbinding.ViewBinding;

public final class LandingDashboardLeagueBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout containerParent;

    public final TextView descriptionTv;

    public final LeagueComponent iconIv;

    public final Button startBtn;

    public final TextView titleTv;

    public LandingDashboardLeagueBinding(
        ConstraintLayout rootView,
        ConstraintLayout containerParent,
        TextView descriptionTv,
        LeagueComponent iconIv,
        Button startBtn,
        TextView titleTv
    ) {
        this.rootView = rootView;
        this.containerParent = containerParent;
        this.descriptionTv = descriptionTv;
        this.iconIv = iconIv;
        this.startBtn = startBtn;
        this.titleTv = titleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LandingDashboardLeagueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since it is used directly in addView.
     */
    public static LandingDashboardLeagueBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so root is the layout's own top view
        // and can be cast to ConstraintLayout in bind.
        View root = inflater.inflate(R.layout.fragment_landing_dashboard_league, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LandingDashboardLeagueBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException before a missing child could be reported.
            ConstraintLayout containerParent = (ConstraintLayout) rootView;

            id = R.id.description_tv;
            TextView descriptionTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_tv);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.icon_iv;
            // A view found at icon_iv that is not a LeagueComponent throws ClassCastException here
            // rather than taking the missing-view path.
            LeagueComponent iconIv = (LeagueComponent) ViewBindings.findChildViewById(rootView, R.id.icon_iv);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.start_btn;
            Button startBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.start_btn);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            // The same root object fills both rootView and containerParent.
            return new LandingDashboardLeagueBinding((ConstraintLayout) rootView, containerParent, descriptionTv,
                    iconIv, startBtn, titleTv);
        }
        // For example, a layout lacking start_btn stops here with id still set to R.id.start_btn,
        // and title_tv is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
