/*
 * Binds the alert_custom_with_animatin_layout layout to typed references for its cancel and
 * continue buttons, its title and body text and a Lottie animation view. inflate builds the view
 * tree and passes the root to bind. bind checks five ids in order and throws for the first one not
 * found, or else builds the binding around the root.
 */
package app.ui.binding;

import aj.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;
import androidx.viewbinding.ViewBinding;

public final class AlertCustomWithAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView descriptionBodyTv;

  @NonNull
  public final TextView descriptionTitleTv;

  /**
   * Comes from the Lottie library; the cast in bind requires the view under lottie_animation to be
   * this class or a subclass.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  public AlertCustomWithAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button continueBtn,
      @NonNull TextView descriptionBodyTv, @NonNull TextView descriptionTitleTv,
      @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.descriptionBodyTv = descriptionBodyTv;
    this.descriptionTitleTv = descriptionTitleTv;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCustomWithAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   * bind runs after the attach, so a view that is not found is reported while the root already
   * sits in the parent.
   */
  @NonNull
  public static AlertCustomWithAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_custom_with_animatin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCustomWithAnimationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out and reports the id of the missing view.
    int id;
    // The lookup order is cancel_btn, continue_btn, description_body_tv, description_title_tv,
    // lottie_animation. Because id is assigned just before each lookup, the reported id is the
    // first one absent in that order.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = (Button) b_2.p(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = (Button) b_2.p(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.description_body_tv;
      TextView descriptionBodyTv = (TextView) b_2.p(rootView, id);
      if (descriptionBodyTv == null) {
        break missingId;
      }

      id = R.id.description_title_tv;
      TextView descriptionTitleTv = (TextView) b_2.p(rootView, id);
      if (descriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = (LottieAnimationView) b_2.p(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // All five children are non-null here, and the root cast is the last check that can fail.
      return new AlertCustomWithAnimationBinding((ConstraintLayout) rootView, cancelBtn, continueBtn,
          descriptionBodyTv, descriptionTitleTv, lottieAnimation);
    }
    // The id becomes its resource name for the message; a NullPointerException is thrown for any
    // view that is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
