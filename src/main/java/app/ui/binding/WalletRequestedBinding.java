/*
 * Binds the views of layout activity_wallet_requested under a ConstraintLayout root. These are an
 * award image and text, a close image, description, credits and title text views, and a
 * LottieAnimationView. inflate creates the hierarchy unattached and passes its root to bind. bind
 * resolves the seven children by id in a fixed order and builds the binding only when each one was
 * found. The constructor stores its eight arguments in public final fields that callers read
 * directly.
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

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;

public final class WalletRequestedBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView awardIv;

  @NonNull
  public final TextView awardTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView description1Tv;

  @NonNull
  public final TextView fantacreditsTv;

  /**
   * The cast in bind requires the view under lottie_animation to be a LottieAnimationView from the
   * Lottie library, or it throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView titleTv;

  public WalletRequestedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView awardIv,
      @NonNull TextView awardTv, @NonNull ImageView closeIv, @NonNull TextView description1Tv,
      @NonNull TextView fantacreditsTv, @NonNull LottieAnimationView lottieAnimation,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.awardIv = awardIv;
    this.awardTv = awardTv;
    this.closeIv = closeIv;
    this.description1Tv = description1Tv;
    this.fantacreditsTv = fantacreditsTv;
    this.lottieAnimation = lottieAnimation;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRequestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of parent's
    // type, while keeping the inflated root, not parent, as the value bind needs.
    View root = inflater.inflate(R.layout.activity_wallet_requested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRequestedBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.award_iv;
      ImageView awardIv = (ImageView) aj.b_2.p(rootView, id);
      if (awardIv == null) {
        break missingId;
      }

      id = R.id.award_tv;
      TextView awardTv = (TextView) aj.b_2.p(rootView, id);
      if (awardTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) aj.b_2.p(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.description_1_tv;
      TextView description1Tv = (TextView) aj.b_2.p(rootView, id);
      if (description1Tv == null) {
        break missingId;
      }

      id = R.id.fantacredits_tv;
      TextView fantacreditsTv = (TextView) aj.b_2.p(rootView, id);
      if (fantacreditsTv == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = (LottieAnimationView) aj.b_2.p(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // title_tv is checked last, so the message names it only when all six earlier children were
      // present.
      id = R.id.title_tv;
      TextView titleTv = (TextView) aj.b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new WalletRequestedBinding((ConstraintLayout) rootView, awardIv, awardTv, closeIv,
          description1Tv, fantacreditsTv, lottieAnimation, titleTv);
    }
    // getResourceName yields a package:id/entry name, e.g. package:id/close_iv when close_iv is
    // the first child not found, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
