/*
 * Builds and fills the holder in three steps. inflate creates the fragment_garrivia tree. bind
 * then looks up the GarriviaComponent and the text view under the root, in that order. Finally the
 * constructor stores both views with the root as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.garrivia.GarriviaComponent;

/**
 * Holds the root of fragment_garrivia and its two views, found once in bind.
 */
public final class GarriviaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as the custom component type, so the view under garrivia_component must be that
   * class. A view of another type there throws ClassCastException in bind rather than producing
   * the missing-view error.
   */
  @NonNull
  public final GarriviaComponent garriviaComponent;

  @NonNull
  public final TextView garriviaTv;

  public GarriviaBinding(@NonNull ConstraintLayout rootView,
      @NonNull GarriviaComponent garriviaComponent, @NonNull TextView garriviaTv) {
    this.rootView = rootView;
    this.garriviaComponent = garriviaComponent;
    this.garriviaTv = garriviaTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarriviaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarriviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView is called on it when attachToParent is
    // true, so it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_garrivia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarriviaBinding bind(@NonNull View rootView) {
    int id;
    // If garrivia_component is missing, id keeps that value, garrivia_tv is never searched, and
    // only the first name is reported.
    missingId: {
      id = R.id.garrivia_component;
      GarriviaComponent garriviaComponent = ViewBindings.findChildViewById(rootView, id);
      if (garriviaComponent == null) {
        break missingId;
      }

      id = R.id.garrivia_tv;
      TextView garriviaTv = ViewBindings.findChildViewById(rootView, id);
      if (garriviaTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new GarriviaBinding((ConstraintLayout) rootView, garriviaComponent, garriviaTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
