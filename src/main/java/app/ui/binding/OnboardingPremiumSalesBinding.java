/*
 * Binds the premium sales onboarding layout to typed fields: a ConstraintLayout with images, a
 * change-team button, a close image, three text views, two plain background views and a Lottie
 * animation. It looks up the same ids as the free change-team onboarding binding (background_iv,
 * change_team_btn, close_iv, dark_background, light_background, statistic_iv, title_tv). The
 * differences are that it uses description_tv where that binding has description1_tv, and it adds
 * lottie_animation. The inflate overloads produce the root and delegate to bind, which checks ten
 * children in order and throws, naming the first missing one.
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

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import com.aloiadavide.fonefantasy.R;

public final class OnboardingPremiumSalesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backgroundIv;

  public final Button changeTeamBtn;

  public final ImageView closeIv;

  /**
   * A plain View that bind does not cast, so any view type declared under dark_background is
   * accepted.
   */
  public final View darkBackground;

  public final TextView description2Tv;

  public final TextView descriptionTv;

  public final View lightBackground;

  /**
   * bind casts the found view to LottieAnimationView, so a view of another class under
   * lottie_animation fails with a ClassCastException rather than the missing-view exception.
   */
  public final LottieAnimationView lottieAnimation;

  public final ImageView statisticIv;

  public final TextView titleTv;

  /**
   * Takes the views as given; the non-null guarantee comes only from bind.
   */
  public OnboardingPremiumSalesBinding(ConstraintLayout rootView,
      ImageView backgroundIv, Button changeTeamBtn, ImageView closeIv,
      View darkBackground, TextView description2Tv,
      TextView descriptionTv, View lightBackground,
      LottieAnimationView lottieAnimation, ImageView statisticIv,
      TextView titleTv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.changeTeamBtn = changeTeamBtn;
    this.closeIv = closeIv;
    this.darkBackground = darkBackground;
    this.description2Tv = description2Tv;
    this.descriptionTv = descriptionTv;
    this.lightBackground = lightBackground;
    this.lottieAnimation = lottieAnimation;
    this.statisticIv = statisticIv;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OnboardingPremiumSalesBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  public static OnboardingPremiumSalesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to inform the root's layout parameters. The root is attached by
    // hand below when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_onboarding_premium_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingPremiumSalesBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the id of the missing view for the
    // exception after this block.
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
      View darkBackground = ViewUtils.findChildViewById(rootView, id);
      if (darkBackground == null) {
        break missingId;
      }

      // Lookups run in the constructor's parameter order, so description2_tv is checked before
      // description_tv and is the one reported if both are missing.
      id = R.id.description2_tv;
      TextView description2Tv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (description2Tv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.light_background;
      View lightBackground = ViewUtils.findChildViewById(rootView, id);
      if (lightBackground == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation =
          (LottieAnimationView) ViewUtils.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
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

      // Reached only when all ten lookups succeed. The root cast fails if the layout's top view is
      // not a ConstraintLayout.
      return new OnboardingPremiumSalesBinding((ConstraintLayout) rootView, backgroundIv,
          changeTeamBtn, closeIv, darkBackground, description2Tv, descriptionTv, lightBackground,
          lottieAnimation, statisticIv, titleTv);
    }
    // Example: if only statistic_iv is missing, the eight earlier lookups succeed and id stays at
    // R.id.statistic_iv, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
