/*
 * Holds typed references to six children of the activity_uploadresults layout: close and history
 * icons, a confirm button, a RecyclerView, a settings container and a title. inflate creates the
 * tree, and bind looks up each child by ID in a fixed order before building the instance. This
 * class only finds the RecyclerView and sets no adapter or layout manager on it, so the caller
 * must configure it before it shows items. getRoot hands back the root given to bind, for use as
 * the screen's content view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.aloiadavide.fonefantasy.R;

import androidx.viewbinding.ViewBinding;

public final class UploadResultsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView closeIv;

    public final Button confirmBtn;

    public final ImageView historyIv;

    public final RecyclerView recyclerView;

    public final ConstraintLayout settingsContainer;

    public final TextView titleTv;

    public UploadResultsBinding(
        ConstraintLayout rootView,
        ImageView closeIv,
        Button confirmBtn,
        ImageView historyIv,
        RecyclerView recyclerView,
        ConstraintLayout settingsContainer,
        TextView titleTv
    ) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.confirmBtn = confirmBtn;
        this.historyIv = historyIv;
        this.recyclerView = recyclerView;
        this.settingsContainer = settingsContainer;
        this.titleTv = titleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means layout params declared on the root are not applied against any
     * container.
     */
    public static UploadResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UploadResultsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and adding the root afterwards keeps the returned view the layout root,
        // which bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_uploadresults, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UploadResultsBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run from close_iv to title_tv; the first null leaves id on that view's ID and
        // skips the rest, so two missing views are reported one at a time across runs.
        missingId: {
            id = R.id.close_iv;
            ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_iv);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            Button confirmBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.confirm_btn);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.history_iv;
            ImageView historyIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.history_iv);
            if (historyIv == null) {
                break missingId;
            }

            // This lookup uses the ID R.id.recyclerView, so the layout must declare exactly that
            // name for binding to succeed.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.settings_container;
            // settings_container must be a ConstraintLayout; another layout class at that ID
            // throws ClassCastException instead of the missing-view error.
            ConstraintLayout settingsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                    R.id.settings_container);
            if (settingsContainer == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            // The root and all six children are handed over together, so every field of a returned
            // binding is non-null.
            return new UploadResultsBinding((ConstraintLayout) rootView, closeIv, confirmBtn, historyIv, recyclerView,
                    settingsContainer, titleTv);
        }
        // If confirm_btn is absent, for example, the message ends with the full resource name of
        // confirm_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
