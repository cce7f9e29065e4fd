/*
 * Binds the activity_no_connection layout to a holder of final fields: a title, a no_signal image
 * and a description text view. inflate produces the view tree, and bind verifies all three
 * children before building the holder. If any one is missing, bind aborts with a
 * NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;

public final class NoConnectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is bound to the id captain_description_Tv, whose capital T differs from the
   * lowercase style of the other ids. A rename on either the layout side or the R.id side must
   * keep the two in step.
   */
  @NonNull
  public final TextView captainDescriptionTv;

  @NonNull
  public final ImageView noSignalIv;

  @NonNull
  public final TextView titleTv;

  public NoConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captainDescriptionTv, @NonNull ImageView noSignalIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.captainDescriptionTv = captainDescriptionTv;
    this.noSignalIv = noSignalIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnectionBinding bind(@NonNull View rootView) {
    int id;
    // The order here is captain_description_Tv, no_signal_iv, then title_tv. Whichever of these is
    // missing first is the one that ends up in id and in the error message.
    missingId: {
      id = R.id.captain_description_Tv;
      TextView captainDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (captainDescriptionTv == null) {
        break missingId;
      }

      id = R.id.no_signal_iv;
      ImageView noSignalIv = ViewBindings.findChildViewById(rootView, id);
      if (noSignalIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type fails with
      // ClassCastException here.
      return new NoConnectionBinding((ConstraintLayout) rootView, captainDescriptionTv, noSignalIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
