/*
 * Wraps the fragment_gp_dashboard layout, whose root is a NestedScrollView, in typed, non-null
 * view fields. inflate builds the tree and passes its root to bind. bind checks four children in a
 * fixed order and casts each one, then builds the binding, or throws a NullPointerException naming
 * the first absent child.
 */
package app.ui.binding;

import aj.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.aloiadavide.fonefantasy.R;
import androidx.viewbinding.ViewBinding;

public final class EvdeNorBinding implements ViewBinding {
  /**
   * bind casts the view it receives to NestedScrollView, so a layout with a different root type
   * throws ClassCastException instead of binding.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RecyclerView itemsContainerRv;

  @NonNull
  public final TextView notStartedTv;

  @NonNull
  public final TextView title;

  public EvdeNorBinding(@NonNull NestedScrollView rootView, @NonNull ImageView background,
      @NonNull RecyclerView itemsContainerRv, @NonNull TextView notStartedTv,
      @NonNull TextView title) {
    this.root = rootView;
    this.background = background;
    this.itemsContainerRv = itemsContainerRv;
    this.notStartedTv = notStartedTv;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static EvdeNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvdeNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; a true attachToParent then adds the root to a parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.fragment_gp_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvdeNorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // The checks run background, items_containerRv, not_started_tv, then title, so when several
    // are absent the message names the earliest one.
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) b_2.p(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.items_containerRv;
      // A view found under this id that is not a RecyclerView throws ClassCastException rather
      // than the missing-view error.
      RecyclerView itemsContainerRv = (RecyclerView) b_2.p(rootView, id);
      if (itemsContainerRv == null) {
        break missingId;
      }

      id = R.id.not_started_tv;
      TextView notStartedTv = (TextView) b_2.p(rootView, id);
      if (notStartedTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) b_2.p(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EvdeNorBinding((NestedScrollView) rootView, background, itemsContainerRv,
          notStartedTv, title);
    }
    // id holds the failing lookup's value here, because every break happens right after that id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
