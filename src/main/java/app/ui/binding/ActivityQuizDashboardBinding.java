/*
 * Gives callers typed, non-null references to the views of the activity_quiz_dashboard layout.
 * There are two ways in: inflate builds the view tree from the layout and passes its root on, or a
 * caller hands an existing tree straight to bind. Both end in bind, which resolves seven child ids
 * below the root and constructs the holder only when every one of them is found. All fields are
 * final, so one holder stays tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;

public final class ActivityQuizDashboardBinding implements ViewBinding {
  /**
   * The tree's root as received by bind; it must be a ConstraintLayout, or the cast in bind fails
   * with ClassCastException before any holder exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final View darkBackground;

  @NonNull
  public final View lightBackground;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views without checking them; only bind guarantees that none is null, so code that
   * calls this directly takes on that duty.
   */
  public ActivityQuizDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyTv, @NonNull ImageView closeIv, @NonNull View darkBackground,
      @NonNull View lightBackground, @NonNull LottieAnimationView lottieAnimation,
      @NonNull Button startBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.closeIv = closeIv;
    this.darkBackground = darkBackground;
    this.lightBackground = lightBackground;
    this.lottieAnimation = lottieAnimation;
    this.startBtn = startBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout parameters and returns
    // the layout's own root; attaching is done separately afterwards, which keeps that root, not
    // parent, as what bind receives.
    View root = inflater.inflate(R.layout.activity_quiz_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizDashboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so when one comes back null the break leaves id holding that
    // view's id for the message below; for example, with body_tv found but close_iv absent, the
    // exception message ends in ":id/close_iv".
    missingId: {
      id = R.id.body_tv;
      TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dark_background;
      View darkBackground = ViewBindings.findChildViewById(rootView, id);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.light_background;
      View lightBackground = ViewBindings.findChildViewById(rootView, id);
      if (lightBackground == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityQuizDashboardBinding((ConstraintLayout) rootView, bodyTv, closeIv,
          darkBackground, lightBackground, lottieAnimation, startBtn, titleTv);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
