/*
 * Holds typed references to the views of the activity_free_change_team layout, so callers reach
 * them through fields instead of ID lookups. A caller gets an instance from inflate, which builds
 * the layout and hands its root to bind, or calls bind directly on a root that already exists.
 * bind checks each required child before calling the constructor, so an instance it returns has no
 * null field. The instance holds nothing beyond these final references.
 */
package app.ui.binding;

import util.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;


public final class ActivityFreeChangeTeamBinding implements ViewBinding {
  /**
   * The layout's own root as passed to bind and returned by getRoot; bind casts it to
   * ConstraintLayout, so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final Button changeTeamBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button coin1Btn;

  @NonNull
  public final Button coin2Btn;

  @NonNull
  public final LottieAnimationView coinFirstIv;

  @NonNull
  public final LottieAnimationView coinSecondIv;

  @NonNull
  public final ConstraintLayout coinsContainer;

  /**
   * Typed as a plain View, so bind accepts any view type under dark_background; lightBackground is
   * handled the same way.
   */
  @NonNull
  public final View darkBackground;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View lightBackground;

  @NonNull
  public final TextView otherwiseTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores each argument as given without checking it; bind is the path that has already ruled out
   * a null for every argument.
   */
  public ActivityFreeChangeTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIv, @NonNull Button changeTeamBtn, @NonNull ImageView closeIv,
      @NonNull Button coin1Btn, @NonNull Button coin2Btn, @NonNull LottieAnimationView coinFirstIv,
      @NonNull LottieAnimationView coinSecondIv, @NonNull ConstraintLayout coinsContainer,
      @NonNull View darkBackground, @NonNull TextView descriptionTv, @NonNull Guideline guideline,
      @NonNull View lightBackground, @NonNull TextView otherwiseTv, @NonNull TextView subtitleTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.changeTeamBtn = changeTeamBtn;
    this.closeIv = closeIv;
    this.coin1Btn = coin1Btn;
    this.coin2Btn = coin2Btn;
    this.coinFirstIv = coinFirstIv;
    this.coinSecondIv = coinSecondIv;
    this.coinsContainer = coinsContainer;
    this.darkBackground = darkBackground;
    this.descriptionTv = descriptionTv;
    this.guideline = guideline;
    this.lightBackground = lightBackground;
    this.otherwiseTv = otherwiseTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere;
   * the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityFreeChangeTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeChangeTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which bind
    // needs to cast; parent, when present, still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.activity_free_change_team, parent, false);
    // With attachToParent true and parent null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds fifteen children of rootView through ViewFinder and builds the binding only if every
   * lookup is non-null; each result is cast to its field's type, so a view of the wrong type under
   * a known ID raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityFreeChangeTeamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and falls through to the throw with id still set to the failed ID;
    // for example, if close_iv is absent, the lookups for background_iv and change_team_btn
    // succeed, id becomes R.id.close_iv and the block is left.
    missingId: {
      id = R.id.background_iv;
      ImageView backgroundIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.change_team_btn;
      Button changeTeamBtn = (Button) ViewFinder.findChildViewById(rootView, id);
      if (changeTeamBtn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coin_1_btn;
      Button coin1Btn = (Button) ViewFinder.findChildViewById(rootView, id);
      if (coin1Btn == null) {
        break missingId;
      }

      id = R.id.coin_2_btn;
      Button coin2Btn = (Button) ViewFinder.findChildViewById(rootView, id);
      if (coin2Btn == null) {
        break missingId;
      }

      id = R.id.coin_first_iv;
      LottieAnimationView coinFirstIv =
          (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (coinFirstIv == null) {
        break missingId;
      }

      id = R.id.coin_second_iv;
      LottieAnimationView coinSecondIv =
          (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (coinSecondIv == null) {
        break missingId;
      }

      id = R.id.coins_container;
      ConstraintLayout coinsContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (coinsContainer == null) {
        break missingId;
      }

      id = R.id.dark_background;
      View darkBackground = ViewFinder.findChildViewById(rootView, id);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.light_background;
      View lightBackground = ViewFinder.findChildViewById(rootView, id);
      if (lightBackground == null) {
        break missingId;
      }

      id = R.id.otherwise_tv;
      TextView otherwiseTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (otherwiseTv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed.
      return new ActivityFreeChangeTeamBinding((ConstraintLayout) rootView, backgroundIv,
          changeTeamBtn, closeIv, coin1Btn, coin2Btn, coinFirstIv, coinSecondIv, coinsContainer,
          darkBackground, descriptionTv, guideline, lightBackground, otherwiseTv, subtitleTv,
          titleTv);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child ends in this same exception type, so only the message tells which view
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
