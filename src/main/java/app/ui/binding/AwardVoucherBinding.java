/*
 * Binds the twelve views of the activity_award_voucher layout: a ScrollView root holding a
 * clipboard container, close and copy images, three description texts, a Lottie animation, reward
 * value and title texts, a voucher image and a voucher code text. inflate builds the view tree and
 * hands it to bind, which checks the eleven children in a fixed order. It either returns a binding
 * with all fields non-null or throws naming the first missing id. Instances keep no state beyond
 * these final references.
 */
package app.ui.binding;

import util.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;

public final class AwardVoucherBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other field is found by id starting
   * from it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clipboardCl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final TextView description1Tv;

  @NonNull
  public final TextView description2Tv;

  @NonNull
  public final TextView description3Tv;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView rewardValueTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView voucher;

  @NonNull
  public final TextView voucherCodeTv;

  public AwardVoucherBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clipboardCl,
      @NonNull ImageView closeIv, @NonNull ImageView copyIv, @NonNull TextView description1Tv,
      @NonNull TextView description2Tv, @NonNull TextView description3Tv,
      @NonNull LottieAnimationView lottieAnimation, @NonNull TextView rewardValueTv,
      @NonNull TextView titleTv, @NonNull ImageView voucher, @NonNull TextView voucherCodeTv) {
    this.rootView = rootView;
    this.clipboardCl = clipboardCl;
    this.closeIv = closeIv;
    this.copyIv = copyIv;
    this.description1Tv = description1Tv;
    this.description2Tv = description2Tv;
    this.description3Tv = description3Tv;
    this.lottieAnimation = lottieAnimation;
    this.rewardValueTv = rewardValueTv;
    this.titleTv = titleTv;
    this.voucher = voucher;
    this.voucherCodeTv = voucherCodeTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the attach step below stays under this method's
    // control; passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_award_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found; the return inside the block is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.clipboard_cl;
      ConstraintLayout clipboardCl = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clipboardCl == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      ImageView copyIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.description_1_tv;
      TextView description1Tv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (description1Tv == null) {
        break missingId;
      }

      id = R.id.description_2_tv;
      TextView description2Tv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (description2Tv == null) {
        break missingId;
      }

      id = R.id.description_3_tv;
      TextView description3Tv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (description3Tv == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      // A view with this id that is not a LottieAnimationView makes the cast throw
      // ClassCastException rather than counting as missing.
      LottieAnimationView lottieAnimation = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.reward_value_tv;
      TextView rewardValueTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (rewardValueTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.voucher;
      ImageView voucher = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (voucher == null) {
        break missingId;
      }

      id = R.id.voucher_code_tv;
      TextView voucherCodeTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (voucherCodeTv == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new AwardVoucherBinding((ScrollView) rootView, clipboardCl, closeIv, copyIv,
          description1Tv, description2Tv, description3Tv, lottieAnimation, rewardValueTv, titleTv,
          voucher, voucherCodeTv);
    }
    // Turns the numeric id into its full resource name for the message; e.g. if only
    // voucher_code_tv is absent, it is reported by that name after the ten earlier views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
