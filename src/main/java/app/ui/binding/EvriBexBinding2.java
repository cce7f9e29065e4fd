/*
 * Binds the activity_more_details_bring_a_friend layout to a holder: a back image, a title, a
 * RecyclerView for items and a no_items text view, all inside a ConstraintLayout root. inflate
 * creates the tree and bind resolves the children, returning a holder whose fields point into that
 * tree. The root is stored twice, once as rootView and once as parentCl.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;

public final class EvriBexBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView itemsContainerRv;

  @NonNull
  public final TextView noItems;

  /**
   * This is the same object as rootView. bind takes it from the root instead of searching the
   * children for it.
   */
  @NonNull
  public final ConstraintLayout parentCl;

  @NonNull
  public final TextView titleTv;

  public EvriBexBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull RecyclerView itemsContainerRv, @NonNull TextView noItems,
      @NonNull ConstraintLayout parentCl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.itemsContainerRv = itemsContainerRv;
    this.noItems = noItems;
    this.parentCl = parentCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvriBexBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvriBexBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_details_bring_a_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvriBexBinding2 bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first view not found. That single name goes into the
    // NullPointerException message, and the remaining lookups are skipped.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.itemsContainerRv;
      RecyclerView itemsContainerRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainerRv == null) {
        break missingId;
      }

      id = R.id.no_items;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so there is no missing-view check for it. A root
      // that is not a ConstraintLayout throws ClassCastException here, before title_tv is checked.
      ConstraintLayout parentCl = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as parentCl.
      return new EvriBexBinding2((ConstraintLayout) rootView, backIv, itemsContainerRv,
          noItems, parentCl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
