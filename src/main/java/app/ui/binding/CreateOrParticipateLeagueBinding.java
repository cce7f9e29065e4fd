/*
 * Wraps the create-or-participate league screen layout in typed, non-null view fields. The inflate
 * overloads build the view tree and pass its root to bind. bind checks each required child id in
 * turn, casts each found view to its widget type and calls the constructor. When a child is
 * absent, binding stops with a NullPointerException that names that child's resource. The root
 * must be a ConstraintLayout, or the cast in bind throws ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.aloiadavide.fonefantasy.R;
import androidx.viewbinding.ViewBinding;

public final class CreateOrParticipateLeagueBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns, so a caller attaches this view or
   * sets it as the screen content.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FragmentContainerView navHostFragmentLeague;

  @NonNull
  public final TextView titleTv;

  public CreateOrParticipateLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView closeIv,
      @NonNull FragmentContainerView navHostFragmentLeague, @NonNull TextView titleTv) {
    this.root = rootView;
    this.backIv = backIv;
    this.closeIv = closeIv;
    this.navHostFragmentLeague = navHostFragmentLeague;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreateOrParticipateLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateOrParticipateLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but always false, so the parent only supplies layout params for
    // the root; attaching happens through the flag below, which then needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_create_or_participate_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOrParticipateLeagueBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) b_2.p(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) b_2.p(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_league;
      FragmentContainerView navHostFragmentLeague = (FragmentContainerView) b_2.p(rootView, id);
      if (navHostFragmentLeague == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CreateOrParticipateLeagueBinding((ConstraintLayout) rootView, backIv, closeIv,
          navHostFragmentLeague, titleTv);
    }
    // id still holds the last value assigned before the break, so a layout that lacks close_iv
    // reports close_iv rather than back_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
