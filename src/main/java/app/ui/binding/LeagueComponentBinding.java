/*
 * Binds the league component layout, a ConstraintLayout holding six ImageViews, to typed fields.
 * The inflate overloads inflate league_component_layout detached and pass its root to bind. bind
 * resolves the six images one after another and either returns a binding holding all of them or
 * throws, naming the first id it did not find. Because bind accepts any View, it can also wrap a
 * root inflated elsewhere, as long as that root is a ConstraintLayout.
 */
package app.ui.binding;

import util.ViewUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.aloiadavide.fonefantasy.R;

public final class LeagueComponentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView leagueComponentAdd;

  public final ImageView leagueComponentBackground;

  public final ImageView leagueComponentCrown;

  public final ImageView leagueComponentForground;

  public final ImageView leagueComponentLocked;

  public final ImageView leagueComponentShadow;

  /**
   * Stores the views as given, without checks; only bind guarantees that they are non-null.
   */
  public LeagueComponentBinding(ConstraintLayout rootView,
      ImageView leagueComponentAdd, ImageView leagueComponentBackground,
      ImageView leagueComponentCrown, ImageView leagueComponentForground,
      ImageView leagueComponentLocked, ImageView leagueComponentShadow) {
    this.rootView = rootView;
    this.leagueComponentAdd = leagueComponentAdd;
    this.leagueComponentBackground = leagueComponentBackground;
    this.leagueComponentCrown = leagueComponentCrown;
    this.leagueComponentForground = leagueComponentForground;
    this.leagueComponentLocked = leagueComponentLocked;
    this.leagueComponentShadow = leagueComponentShadow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LeagueComponentBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached, without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  public static LeagueComponentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs the layout parameters here. Attachment happens
    // below, so the value returned is the component's own root.
    View root = inflater.inflate(R.layout.league_component_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LeagueComponentBinding bind(View rootView) {
    int id;
    // Each step stores its id before looking up the view, so a break out of this block leaves that
    // id for the exception after it.
    missingId: {
      id = R.id.league_component_add;
      ImageView leagueComponentAdd = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (leagueComponentAdd == null) {
        break missingId;
      }

      id = R.id.league_component_background;
      ImageView leagueComponentBackground = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (leagueComponentBackground == null) {
        break missingId;
      }

      id = R.id.league_component_crown;
      ImageView leagueComponentCrown = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (leagueComponentCrown == null) {
        break missingId;
      }

      id = R.id.league_component_forground;
      ImageView leagueComponentForground = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (leagueComponentForground == null) {
        break missingId;
      }

      id = R.id.league_component_locked;
      ImageView leagueComponentLocked = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (leagueComponentLocked == null) {
        break missingId;
      }

      id = R.id.league_component_shadow;
      ImageView leagueComponentShadow = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (leagueComponentShadow == null) {
        break missingId;
      }

      // Reached only after all six images were found. The root cast fails with a
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new LeagueComponentBinding((ConstraintLayout) rootView, leagueComponentAdd,
          leagueComponentBackground, leagueComponentCrown, leagueComponentForground,
          leagueComponentLocked, leagueComponentShadow);
    }
    // Example: if league_component_crown is missing, add and background resolve and id stays at
    // R.id.league_component_crown, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
