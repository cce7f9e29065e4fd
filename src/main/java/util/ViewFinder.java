package util;

import android.view.View;

/** The view lookup the binding classes call under this name: androidx.viewbinding.ViewBindings.findChildViewById. */
public final class ViewFinder {
    public static View findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
