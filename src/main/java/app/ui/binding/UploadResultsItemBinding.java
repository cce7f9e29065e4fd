/*
 * Holds typed references to the views of one upload-results list item: two TextViews, an ImageView
 * and a Spinner. inflate inflates the item layout and passes its root to bind, which requires all
 * four children and throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;

/**
 * View binding for {@code item_upload_results.xml}.
 */
public final class UploadResultsItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView indexTv;
    public final ImageView moveIv;
    public final Spinner rewardTagSpinner;
    public final TextView textTv;

    public UploadResultsItemBinding(ConstraintLayout root, TextView indexTv, ImageView moveIv, Spinner rewardTagSpinner, TextView textTv) {
        this.root = root;
        this.indexTv = indexTv;
        this.moveIv = moveIv;
        this.rewardTagSpinner = rewardTagSpinner;
        this.textTv = textTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static UploadResultsItemBinding bind(View rootView) {
        // i tracks the id being looked up; if, for instance, rewardTagSpinner is missing, the
        // exception message names rewardTagSpinner.
        int i = R.id.index_tv;
        TextView indexTv = ViewBindings.findChildViewById(rootView, i);
        if (indexTv != null) {
            i = R.id.move_iv;
            ImageView moveIv = ViewBindings.findChildViewById(rootView, i);
            if (moveIv != null) {
                i = R.id.rewardTagSpinner;
                Spinner rewardTagSpinner = ViewBindings.findChildViewById(rootView, i);
                if (rewardTagSpinner != null) {
                    i = R.id.text_tv;
                    TextView textTv = ViewBindings.findChildViewById(rootView, i);
                    if (textTv != null) {
                        // The root cast runs only after all four children are found; a root that
                        // is not a ConstraintLayout throws ClassCastException.
                        return new UploadResultsItemBinding((ConstraintLayout) rootView, indexTv, moveIv, rewardTagSpinner, textTv);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static UploadResultsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the item receives the parent's layout parameters, then adds it
     * by hand only if asked; a null parent with attachToParent true makes addView throw.
     */
    public static UploadResultsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_upload_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
