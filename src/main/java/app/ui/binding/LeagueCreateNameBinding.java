/*
 * Binds the views of layout fragment_league_create_name_league: a text field, a create button, a
 * description, an error text and a LeagueComponent under a ConstraintLayout root. Both inflate
 * methods end in bind. bind first casts the root for the container field and then resolves the
 * five children by id. container and rootView therefore refer to the same view, so changes made
 * through either field affect the one root layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.league.LeagueComponent;

public final class LeagueCreateNameBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button createLeagueBtn;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final LeagueComponent leagueIv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView teamNameErrorTv;

  public LeagueCreateNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Button createLeagueBtn,
      @NonNull TextView descriptionTv, @NonNull LeagueComponent leagueIv, @NonNull EditText nameEt,
      @NonNull TextView teamNameErrorTv) {
    this.rootView = rootView;
    this.container = container;
    this.createLeagueBtn = createLeagueBtn;
    this.descriptionTv = descriptionTv;
    this.leagueIv = leagueIv;
    this.nameEt = nameEt;
    this.teamNameErrorTv = teamNameErrorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueCreateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueCreateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot true would make inflate return parent instead of the inflated root that
    // bind needs, so the root is attached by addView only when asked.
    View root = inflater.inflate(R.layout.fragment_league_create_name_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueCreateNameBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a ConstraintLayout fails
      // with ClassCastException ahead of every lookup, and it never becomes a reported missing id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.create_league_btn;
      Button createLeagueBtn = (Button) aj.b_2.p(rootView, id);
      if (createLeagueBtn == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) aj.b_2.p(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.league_iv;
      // A view of another type under league_iv makes this cast throw ClassCastException rather
      // than reach the missing-id report.
      LeagueComponent leagueIv = (LeagueComponent) aj.b_2.p(rootView, id);
      if (leagueIv == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = (EditText) aj.b_2.p(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.team_name_error_tv;
      TextView teamNameErrorTv = (TextView) aj.b_2.p(rootView, id);
      if (teamNameErrorTv == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside container, so both constructor
      // arguments are the same object.
      return new LeagueCreateNameBinding((ConstraintLayout) rootView, container, createLeagueBtn,
          descriptionTv, leagueIv, nameEt, teamNameErrorTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
