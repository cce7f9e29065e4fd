/*
 * Binds the splash layout's logo, Lottie animation view and two text views into final fields.
 * inflate builds the view tree and passes its root to bind. bind finds each child by id in turn
 * and either returns the complete binding or throws NullPointerException with the resource name of
 * the first child it could not find. No field refers to the root except rootView, and the root
 * must be a ConstraintLayout for the final cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyAnimationTv;

  @NonNull
  public final TextView buildVersionTv;

  @NonNull
  public final ImageView logo;

  /**
   * Animation view from the Lottie library; bind checks it last, so it is reported missing only
   * when the other three views are present.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyAnimationTv,
      @NonNull TextView buildVersionTv, @NonNull ImageView logo,
      @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.bodyAnimationTv = bodyAnimationTv;
    this.buildVersionTv = buildVersionTv;
    this.logo = logo;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. With
    // attachToParent true and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.body_animation_tv;
      TextView bodyAnimationTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnimationTv == null) {
        break missingId;
      }

      id = R.id.build_version_tv;
      TextView buildVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (buildVersionTv == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all four lookups, so a wrong root type
      // is caught last.
      return new SplashBinding((ConstraintLayout) rootView, bodyAnimationTv, buildVersionTv, logo,
          lottieAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
