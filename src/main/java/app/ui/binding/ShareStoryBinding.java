/*
 * Wraps the share-story screen layout in typed, non-null view fields, including an animation view
 * from the Lottie library. The inflate overloads inflate the layout and pass its root to bind.
 * bind checks seven children in a fixed order, casts each one and builds the binding. It throws a
 * NullPointerException naming the first absent child, so callers can rely on every field being set
 * once construction succeeds.
 */
package app.ui.binding;

import aj.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;
import androidx.viewbinding.ViewBinding;

public final class ShareStoryBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to ConstraintLayout, so another root
   * type fails there.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final ImageView iconIv;

  /**
   * A LottieAnimationView taken from lottie_animation; the layout must declare that class under
   * the id, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final TextView titleTv;

  public ShareStoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyTv,
      @NonNull ImageView closeIv, @NonNull ConstraintLayout containerBottom,
      @NonNull ImageView iconIv, @NonNull LottieAnimationView lottieAnimation,
      @NonNull Button shareBtn, @NonNull TextView titleTv) {
    this.root = rootView;
    this.bodyTv = bodyTv;
    this.closeIv = closeIv;
    this.containerBottom = containerBottom;
    this.iconIv = iconIv;
    this.lottieAnimation = lottieAnimation;
    this.shareBtn = shareBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so nothing is attached and no parent shapes the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot always false, so the flag below decides attaching; a true flag
    // with a null parent would make the addView call fail.
    View root = inflater.inflate(R.layout.activity_share_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareStoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // The order runs body_tv, close_iv, container_bottom, icon_iv, lottie_animation, share_btn,
    // then title_tv, so with both share_btn and title_tv absent the message names share_btn.
    missingId: {
      id = R.id.body_tv;
      TextView bodyTv = (TextView) b_2.p(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) b_2.p(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      ConstraintLayout containerBottom = (ConstraintLayout) b_2.p(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) b_2.p(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = (LottieAnimationView) b_2.p(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.share_btn;
      // The Button cast applies only to a non-null result; a null result has already been cast
      // without error and is caught by the check below.
      Button shareBtn = (Button) b_2.p(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Every earlier check passed, so each argument is non-null; the arguments follow the
      // constructor's parameter order.
      return new ShareStoryBinding((ConstraintLayout) rootView, bodyTv, closeIv, containerBottom,
          iconIv, lottieAnimation, shareBtn, titleTv);
    }
    // id is left at the value that failed, and getResourceName turns it into the package:type/name
    // text used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
