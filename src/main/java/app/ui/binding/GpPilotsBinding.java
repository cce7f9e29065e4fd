/*
 * Binds the pilots fragment layout: a RecyclerView plus an unlock area made of a LinearLayout, an
 * image and a text. The inflate overloads inflate the layout without attaching it, then call bind.
 * bind checks the four children in field order and throws NullPointerException naming the first
 * one missing. The root, cast to ConstraintLayout, is stored as both rootView and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;

public final class GpPilotsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView containerRv;

  /**
   * Found under its own id, apart from raceAdUnlockIv and raceAdUnlockText, so bind does not
   * require those two to sit inside it.
   */
  @NonNull
  public final LinearLayout containerUnlock;

  @NonNull
  public final ImageView raceAdUnlockIv;

  @NonNull
  public final TextView raceAdUnlockText;

  /**
   * Stores the views unchecked; only bind ensures that none of them is missing.
   */
  public GpPilotsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull RecyclerView containerRv, @NonNull LinearLayout containerUnlock,
      @NonNull ImageView raceAdUnlockIv, @NonNull TextView raceAdUnlockText) {
    this.rootView = rootView;
    this.container = container;
    this.containerRv = containerRv;
    this.containerUnlock = containerUnlock;
    this.raceAdUnlockIv = raceAdUnlockIv;
    this.raceAdUnlockText = raceAdUnlockText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpPilotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpPilotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gp_pilots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate never returns a half-filled binding.
    return bind(root);
  }

  @NonNull
  public static GpPilotsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.container_rv;
      RecyclerView containerRv = ViewBindings.findChildViewById(rootView, id);
      if (containerRv == null) {
        break missingId;
      }

      // Checked after containerRv, so if both were missing only container_rv would appear in the
      // error.
      id = R.id.container_unlock;
      LinearLayout containerUnlock = ViewBindings.findChildViewById(rootView, id);
      if (containerUnlock == null) {
        break missingId;
      }

      id = R.id.race_ad_unlock_iv;
      ImageView raceAdUnlockIv = ViewBindings.findChildViewById(rootView, id);
      if (raceAdUnlockIv == null) {
        break missingId;
      }

      id = R.id.race_ad_unlock_text;
      TextView raceAdUnlockText = ViewBindings.findChildViewById(rootView, id);
      if (raceAdUnlockText == null) {
        break missingId;
      }

      return new GpPilotsBinding((ConstraintLayout) rootView, container, containerRv,
          containerUnlock, raceAdUnlockIv, raceAdUnlockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
