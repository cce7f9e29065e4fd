/*
 * Binds the free change-team onboarding layout to typed fields: a ConstraintLayout with a
 * background image, a statistic image, a close image, a change-team button, three text views and
 * two plain background views. Either inflate overload inflates the layout detached, attaches it by
 * hand if asked, and then calls bind. bind resolves nine children in a fixed order. It returns a
 * binding only when every child is found, and otherwise throws with the resource name of the first
 * missing one.
 */
package app.ui.binding;

import util.ViewUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.aloiadavide.fonefantasy.R;

public final class OnboardingFreeChangeTeamBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backgroundIv;

  public final Button changeTeamBtn;

  public final ImageView closeIv;

  /**
   * Typed as a plain View and not cast in bind, so the layout may declare dark_background as any
   * view type.
   */
  public final View darkBackground;

  public final TextView description1Tv;

  public final TextView description2Tv;

  /**
   * Like darkBackground, this accepts any view type under light_background, because bind applies
   * no cast.
   */
  public final View lightBackground;

  public final ImageView statisticIv;

  public final TextView titleTv;

  /**
   * Fields are assigned as passed, with no null checks; bind is the path that guarantees each one
   * is present.
   */
  public OnboardingFreeChangeTeamBinding(ConstraintLayout rootView,
      ImageView backgroundIv, Button changeTeamBtn, ImageView closeIv,
      View darkBackground, TextView description1Tv,
      TextView description2Tv, View lightBackground,
      ImageView statisticIv, TextView titleTv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.changeTeamBtn = changeTeamBtn;
    this.closeIv = closeIv;
    this.darkBackground = darkBackground;
    this.description1Tv = description1Tv;
    this.description2Tv = description2Tv;
    this.lightBackground = lightBackground;
    this.statisticIv = statisticIv;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OnboardingFreeChangeTeamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingFreeChangeTeamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. The explicit addView below
    // attaches it only when asked, and the method returns the inflated root either way. parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_onboarding_free_change_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingFreeChangeTeamBinding bind(View rootView) {
    int id;
    // Each step records its id before the lookup, so after a break out of this block, id
    // identifies the missing view.
    missingId: {
      id = R.id.background_iv;
      ImageView backgroundIv = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.change_team_btn;
      Button changeTeamBtn = (Button) ViewUtils.findChildViewById(rootView, id);
      if (changeTeamBtn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dark_background;
      // Unlike the surrounding lookups, this one has no cast, but a null result still counts as a
      // missing view.
      View darkBackground = ViewUtils.findChildViewById(rootView, id);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.description1_tv;
      TextView description1Tv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (description1Tv == null) {
        break missingId;
      }

      id = R.id.description2_tv;
      TextView description2Tv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (description2Tv == null) {
        break missingId;
      }

      id = R.id.light_background;
      View lightBackground = ViewUtils.findChildViewById(rootView, id);
      if (lightBackground == null) {
        break missingId;
      }

      id = R.id.statistic_iv;
      ImageView statisticIv = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (statisticIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new OnboardingFreeChangeTeamBinding((ConstraintLayout) rootView, backgroundIv,
          changeTeamBtn, closeIv, darkBackground, description1Tv, description2Tv, lightBackground,
          statisticIv, titleTv);
    }
    // Example: if description2_tv is missing, the first five lookups succeed and id is
    // R.id.description2_tv at the break. The exception message then ends with that entry's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
