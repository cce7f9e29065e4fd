/*
 * Wraps the bottom_sheet_layout layout, whose root must be a CoordinatorLayout, and exposes five
 * of its children as typed fields. inflate builds the view tree and hands its root to bind. bind
 * can also be called on a view that already sits inside another layout, which is how
 * FragmentRankingBinding in this package uses it. A lookup failure stops at the first absent id
 * and throws a NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final View bottomsheetBackground;

  @NonNull
  public final FrameLayout bottomsheetShare;

  @NonNull
  public final RecyclerView bottomsheetShareRecyclerview;

  @NonNull
  public final TextView bottomsheetShareTitle;

  @NonNull
  public final ImageView bottomsheetSpeedClose;

  public BottomSheetLayoutBinding(@NonNull CoordinatorLayout root,
      @NonNull View bottomsheetBackground, @NonNull FrameLayout bottomsheetShare,
      @NonNull RecyclerView bottomsheetShareRecyclerview, @NonNull TextView bottomsheetShareTitle,
      @NonNull ImageView bottomsheetSpeedClose) {
    this.root = root;
    this.bottomsheetBackground = bottomsheetBackground;
    this.bottomsheetShare = bottomsheetShare;
    this.bottomsheetShareRecyclerview = bottomsheetShareRecyclerview;
    this.bottomsheetShareTitle = bottomsheetShareTitle;
    this.bottomsheetSpeedClose = bottomsheetSpeedClose;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither given parent layout params nor attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what reaches bind;
    // attaching, when requested, happens by hand just below.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If the first lookup fails, for example, id still equals R.id.bottomsheet_background when the
    // break leaves the block, and that id is the one reported.
    missingId: {
      id = R.id.bottomsheet_background;
      View bottomsheetBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetBackground == null) {
        break missingId;
      }

      id = R.id.bottomsheet_share;
      FrameLayout bottomsheetShare = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetShare == null) {
        break missingId;
      }

      id = R.id.bottomsheet_share_recyclerview;
      RecyclerView bottomsheetShareRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetShareRecyclerview == null) {
        break missingId;
      }

      id = R.id.bottomsheet_share_title;
      TextView bottomsheetShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetShareTitle == null) {
        break missingId;
      }

      id = R.id.bottomsheet_speed_close;
      ImageView bottomsheetSpeedClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSpeedClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a CoordinatorLayout;
      // it runs only after every child lookup has succeeded.
      return new BottomSheetLayoutBinding((CoordinatorLayout) rootView, bottomsheetBackground,
          bottomsheetShare, bottomsheetShareRecyclerview, bottomsheetShareTitle,
          bottomsheetSpeedClose);
    }
    // The resource name, not the numeric id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
