/*
 * Holds typed references to the notification layout's two required views, a TextView and a
 * RecyclerView. bind requires both and throws, naming the first one missing; inflate inflates the
 * layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;

/**
 * View binding for {@code activity_notification.xml}.
 */
public final class NotificationBinding implements ViewBinding {
    public final ScrollView root;
    public final TextView noNotificationTv;
    public final RecyclerView recyclerView;

    public NotificationBinding(ScrollView root, TextView noNotificationTv, RecyclerView recyclerView) {
        this.root = root;
        this.noNotificationTv = noNotificationTv;
        this.recyclerView = recyclerView;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static NotificationBinding bind(View rootView) {
        // i keeps the id being checked so the exception below names the missing view; if
        // no_notification_tv is found but recyclerView is not, the message names recyclerView.
        int i = R.id.no_notification_tv;
        TextView noNotificationTv = ViewBindings.findChildViewById(rootView, i);
        if (noNotificationTv != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, i);
            if (recyclerView != null) {
                // The root must be a ScrollView, or this cast throws ClassCastException after both
                // lookups have succeeded.
                return new NotificationBinding((ScrollView) rootView, noNotificationTv, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static NotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout parameters during inflation; attaching is done
     * afterwards by addView, which needs a non-null parent.
     */
    public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
