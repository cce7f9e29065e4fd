/*
 * Gives typed access to three children of the fragment_landing_guess_podium layout: a description
 * TextView, an ImageView and a Button. inflate creates the tree, and bind resolves the children in
 * a fixed order and passes them with the root to the constructor. The root must be a
 * ConstraintLayout, and any child that cannot be found aborts binding with an exception naming it.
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

public final class LandingJalvoViaBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView descriptionTv;

    public final ImageView iconIv;

    public final Button startBtn;

    public LandingJalvoViaBinding(
        ConstraintLayout rootView,
        TextView descriptionTv,
        ImageView iconIv,
        Button startBtn
    ) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.iconIv = iconIv;
        this.startBtn = startBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LandingJalvoViaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LandingJalvoViaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflation so that bind gets the layout root itself; a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_landing_guess_podium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LandingJalvoViaBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // With description_tv present and icon_iv absent, id still holds R.id.icon_iv when the
        // block is left, so start_btn is not looked up at all.
        missingId: {
            id = R.id.description_tv;
            TextView descriptionTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_tv);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.icon_iv;
            ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_iv);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.start_btn;
            Button startBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.start_btn);
            if (startBtn == null) {
                break missingId;
            }

            // The root cast succeeds only when the layout's top view is a ConstraintLayout;
            // otherwise ClassCastException is thrown.
            return new LandingJalvoViaBinding((ConstraintLayout) rootView, descriptionTv, iconIv, startBtn);
        }
        // getResourceName produces the full resource name of the failed ID, which the exception
        // message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
