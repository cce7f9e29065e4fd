/*
 * Binds the thirteen child views of layout fragment_league_detail_all. These are a back image,
 * three nested ConstraintLayout containers, the text views info_league, members_tv and
 * my_team_name, a LeagueComponent, a podium image with three TeamIconComponent slots, and a
 * RecyclerView. inflate produces the hierarchy unattached and hands it to bind, which builds the
 * binding only once all thirteen have been found. The fourteen constructor arguments go into
 * public final fields, so a binding never changes which views it refers to.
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

import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.league.LeagueComponent;
import com.gartalin.fantaapp.presentation.components.teamicon.TeamIconComponent;

public final class LeagueDetailAllBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final ConstraintLayout containerPodium;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final TextView infoLeague;

  @NonNull
  public final LeagueComponent leagueIv;

  @NonNull
  public final TextView membersTv;

  @NonNull
  public final TextView myTeamName;

  @NonNull
  public final ImageView podium;

  /**
   * The three TeamIconComponent slots are separate fields, not a collection, so code filling them
   * must address podiumFirstIv, podiumSecondIv and podiumThirdIv by name.
   */
  @NonNull
  public final TeamIconComponent podiumFirstIv;

  @NonNull
  public final TeamIconComponent podiumSecondIv;

  @NonNull
  public final TeamIconComponent podiumThirdIv;

  @NonNull
  public final RecyclerView recyclerview;

  public LeagueDetailAllBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ConstraintLayout containerBottom, @NonNull ConstraintLayout containerPodium,
      @NonNull ConstraintLayout containerTop, @NonNull TextView infoLeague,
      @NonNull LeagueComponent leagueIv, @NonNull TextView membersTv, @NonNull TextView myTeamName,
      @NonNull ImageView podium, @NonNull TeamIconComponent podiumFirstIv,
      @NonNull TeamIconComponent podiumSecondIv, @NonNull TeamIconComponent podiumThirdIv,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.containerBottom = containerBottom;
    this.containerPodium = containerPodium;
    this.containerTop = containerTop;
    this.infoLeague = infoLeague;
    this.leagueIv = leagueIv;
    this.membersTv = membersTv;
    this.myTeamName = myTeamName;
    this.podium = podium;
    this.podiumFirstIv = podiumFirstIv;
    this.podiumSecondIv = podiumSecondIv;
    this.podiumThirdIv = podiumThirdIv;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueDetailAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueDetailAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_league_detail_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueDetailAllBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // All thirteen lookups share one labeled block so there is a single exit that builds the
    // exception; a break from any check skips the remaining lookups and the return.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) aj.b_2.p(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      ConstraintLayout containerBottom = (ConstraintLayout) aj.b_2.p(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.container_podium;
      ConstraintLayout containerPodium = (ConstraintLayout) aj.b_2.p(rootView, id);
      if (containerPodium == null) {
        break missingId;
      }

      id = R.id.container_top;
      ConstraintLayout containerTop = (ConstraintLayout) aj.b_2.p(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.info_league;
      TextView infoLeague = (TextView) aj.b_2.p(rootView, id);
      if (infoLeague == null) {
        break missingId;
      }

      id = R.id.league_iv;
      LeagueComponent leagueIv = (LeagueComponent) aj.b_2.p(rootView, id);
      if (leagueIv == null) {
        break missingId;
      }

      id = R.id.members_tv;
      TextView membersTv = (TextView) aj.b_2.p(rootView, id);
      if (membersTv == null) {
        break missingId;
      }

      id = R.id.my_team_name;
      TextView myTeamName = (TextView) aj.b_2.p(rootView, id);
      if (myTeamName == null) {
        break missingId;
      }

      id = R.id.podium;
      ImageView podium = (ImageView) aj.b_2.p(rootView, id);
      if (podium == null) {
        break missingId;
      }

      id = R.id.podium_first_iv;
      TeamIconComponent podiumFirstIv = (TeamIconComponent) aj.b_2.p(rootView, id);
      if (podiumFirstIv == null) {
        break missingId;
      }

      id = R.id.podium_second_iv;
      TeamIconComponent podiumSecondIv = (TeamIconComponent) aj.b_2.p(rootView, id);
      if (podiumSecondIv == null) {
        break missingId;
      }

      id = R.id.podium_third_iv;
      TeamIconComponent podiumThirdIv = (TeamIconComponent) aj.b_2.p(rootView, id);
      if (podiumThirdIv == null) {
        break missingId;
      }

      // This is the last lookup, so a missing recyclerview is reported only when all twelve
      // earlier children were found; with podium_third_iv and recyclerview both absent, the
      // message names podium_third_iv.
      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) aj.b_2.p(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup, so a root of the wrong
      // type shows up as ClassCastException at the end.
      return new LeagueDetailAllBinding((ConstraintLayout) rootView, backIv, containerBottom,
          containerPodium, containerTop, infoLeague, leagueIv, membersTv, myTeamName, podium,
          podiumFirstIv, podiumSecondIv, podiumThirdIv, recyclerview);
    }
    // The labeled block and this String can both be called missingId because Java keeps statement
    // labels in a namespace separate from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
