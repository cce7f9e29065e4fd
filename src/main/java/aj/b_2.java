package aj;

import android.view.View;

/** The view lookup the binding classes call under this name: androidx.viewbinding.ViewBindings.findChildViewById. */
public final class b_2 {
    public static View p(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
