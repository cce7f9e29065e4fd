/*
 * Maps the fragment_create_or_participate_dashboard_league layout onto a holder with two parallel
 * groups of views, one for creating and one for participating, plus a LeagueComponent. Each group
 * has a container, a background image and a title, and the create group also has a description.
 * inflate builds the view tree and hands it to bind. bind resolves all eight children in a fixed
 * order and builds the holder only when every one exists. The holder keeps no other state: all
 * nine fields are final references into that same tree.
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
import com.gartalin.fantaapp.presentation.components.league.LeagueComponent;

public final class CreateOrParticipateDashboardLeagueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView createBackground;

  @NonNull
  public final ConstraintLayout createContainer;

  @NonNull
  public final TextView createLeagueDescriptionTv;

  @NonNull
  public final TextView createLeagueTitleTv;

  /**
   * Declared as LeagueComponent, so the view under league_iv must be that class. A view of another
   * type there throws ClassCastException in bind rather than producing the missing-view error.
   */
  @NonNull
  public final LeagueComponent leagueIv;

  @NonNull
  public final ImageView participateBackground;

  @NonNull
  public final ConstraintLayout participateContainer;

  @NonNull
  public final TextView participateLeagueTitleTv;

  /**
   * Takes views that are already resolved, so calling it directly skips bind's checks. Nothing
   * here verifies that the arguments belong to rootView's tree.
   */
  public CreateOrParticipateDashboardLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView createBackground, @NonNull ConstraintLayout createContainer,
      @NonNull TextView createLeagueDescriptionTv, @NonNull TextView createLeagueTitleTv,
      @NonNull LeagueComponent leagueIv, @NonNull ImageView participateBackground,
      @NonNull ConstraintLayout participateContainer,
      @NonNull TextView participateLeagueTitleTv) {
    this.rootView = rootView;
    this.createBackground = createBackground;
    this.createContainer = createContainer;
    this.createLeagueDescriptionTv = createLeagueDescriptionTv;
    this.createLeagueTitleTv = createLeagueTitleTv;
    this.leagueIv = leagueIv;
    this.participateBackground = participateBackground;
    this.participateContainer = participateContainer;
    this.participateLeagueTitleTv = participateLeagueTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateOrParticipateDashboardLeagueBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateOrParticipateDashboardLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_create_or_participate_dashboard_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOrParticipateDashboardLeagueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one stores its id before searching. For example, if
    // both create_container and participate_container are absent, id stops at create_container,
    // and that is the only name in the message.
    missingId: {
      id = R.id.create_background;
      ImageView createBackground = ViewBindings.findChildViewById(rootView, id);
      if (createBackground == null) {
        break missingId;
      }

      id = R.id.create_container;
      ConstraintLayout createContainer = ViewBindings.findChildViewById(rootView, id);
      if (createContainer == null) {
        break missingId;
      }

      id = R.id.create_league_description_tv;
      TextView createLeagueDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (createLeagueDescriptionTv == null) {
        break missingId;
      }

      id = R.id.create_league_title_tv;
      TextView createLeagueTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (createLeagueTitleTv == null) {
        break missingId;
      }

      id = R.id.league_iv;
      LeagueComponent leagueIv = ViewBindings.findChildViewById(rootView, id);
      if (leagueIv == null) {
        break missingId;
      }

      id = R.id.participate_background;
      ImageView participateBackground = ViewBindings.findChildViewById(rootView, id);
      if (participateBackground == null) {
        break missingId;
      }

      id = R.id.participate_container;
      ConstraintLayout participateContainer = ViewBindings.findChildViewById(rootView, id);
      if (participateContainer == null) {
        break missingId;
      }

      id = R.id.participate_league_title_tv;
      TextView participateLeagueTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (participateLeagueTitleTv == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new CreateOrParticipateDashboardLeagueBinding((ConstraintLayout) rootView,
          createBackground, createContainer, createLeagueDescriptionTv, createLeagueTitleTv,
          leagueIv, participateBackground, participateContainer, participateLeagueTitleTv);
    }
    // This point is reached only through a break. getResourceName turns the stored int id into its
    // resource name for the message, and it throws Resources.NotFoundException instead if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
