/*
 * Gives callers typed references to ten child views of the fragment_create_team_coin layout, whose
 * root is a ScrollView rather than a ConstraintLayout. inflate builds the tree and passes its root
 * to bind, and bind may also take an existing tree. bind resolves each id below the root in
 * alphabetical order of id name and constructs the holder only when all ten are found. Every field
 * is final and non-null once built through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;

public final class FragmentCreateTeamCoinBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to ScrollView, so the layout's top element must be a
   * ScrollView or binding fails with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The three coin animation fields share one type and differ only by id; first, second and third
   * keep the same order in the fields, the constructor and bind.
   */
  @NonNull
  public final LottieAnimationView coinFirstIvLottieAnimation;

  @NonNull
  public final LottieAnimationView coinSecondIvLottieAnimation;

  @NonNull
  public final LottieAnimationView coinThirdIvLottieAnimation;

  @NonNull
  public final ConstraintLayout coinsContainer;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView otherwiseTv;

  @NonNull
  public final Button premiumBtn;

  @NonNull
  public final TextView showVideoLabelTv;

  @NonNull
  public final Button signupTeamBtn;

  @NonNull
  public final Button videoBtn;

  /**
   * Takes eleven positional arguments in field order, and bind's final call must match that order.
   * The three LottieAnimationViews, the three Buttons or the three TextViews could be swapped
   * without a compile error.
   */
  public FragmentCreateTeamCoinBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView coinFirstIvLottieAnimation,
      @NonNull LottieAnimationView coinSecondIvLottieAnimation,
      @NonNull LottieAnimationView coinThirdIvLottieAnimation,
      @NonNull ConstraintLayout coinsContainer, @NonNull TextView descriptionTv,
      @NonNull TextView otherwiseTv, @NonNull Button premiumBtn,
      @NonNull TextView showVideoLabelTv, @NonNull Button signupTeamBtn, @NonNull Button videoBtn) {
    this.rootView = rootView;
    this.coinFirstIvLottieAnimation = coinFirstIvLottieAnimation;
    this.coinSecondIvLottieAnimation = coinSecondIvLottieAnimation;
    this.coinThirdIvLottieAnimation = coinThirdIvLottieAnimation;
    this.coinsContainer = coinsContainer;
    this.descriptionTv = descriptionTv;
    this.otherwiseTv = otherwiseTv;
    this.premiumBtn = premiumBtn;
    this.showVideoLabelTv = showVideoLabelTv;
    this.signupTeamBtn = signupTeamBtn;
    this.videoBtn = videoBtn;
  }

  /**
   * The return type narrows ViewBinding's View to ScrollView, so callers get the scroll container
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTeamCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTeamCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a non-null parent is still used for layout
    // parameters, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.fragment_create_team_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTeamCoinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id is assigned before its lookup, so a break leaves the missing view's id in id. For
    // example, with all three coin views present but coins_container absent, the message ends in
    // ":id/coins_container".
    missingId: {
      id = R.id.coin_first_iv_lottie_animation;
      LottieAnimationView coinFirstIvLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (coinFirstIvLottieAnimation == null) {
        break missingId;
      }

      id = R.id.coin_second_iv_lottie_animation;
      LottieAnimationView coinSecondIvLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (coinSecondIvLottieAnimation == null) {
        break missingId;
      }

      id = R.id.coin_third_iv_lottie_animation;
      LottieAnimationView coinThirdIvLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (coinThirdIvLottieAnimation == null) {
        break missingId;
      }

      id = R.id.coins_container;
      ConstraintLayout coinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinsContainer == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.otherwise_tv;
      TextView otherwiseTv = ViewBindings.findChildViewById(rootView, id);
      if (otherwiseTv == null) {
        break missingId;
      }

      id = R.id.premium_btn;
      Button premiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }

      id = R.id.show_video_label_tv;
      TextView showVideoLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (showVideoLabelTv == null) {
        break missingId;
      }

      id = R.id.signup_team_btn;
      Button signupTeamBtn = ViewBindings.findChildViewById(rootView, id);
      if (signupTeamBtn == null) {
        break missingId;
      }

      id = R.id.video_btn;
      Button videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      return new FragmentCreateTeamCoinBinding((ScrollView) rootView, coinFirstIvLottieAnimation,
          coinSecondIvLottieAnimation, coinThirdIvLottieAnimation, coinsContainer, descriptionTv,
          otherwiseTv, premiumBtn, showVideoLabelTv, signupTeamBtn, videoBtn);
    }
    // Reached only through a break, with id naming the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
