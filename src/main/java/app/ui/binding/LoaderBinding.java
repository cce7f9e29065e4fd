/*
 * Binds the loader layout, a ConstraintLayout with a message TextView and a Lottie animation view,
 * to typed fields. inflate produces a detached or attached root, and bind resolves both children
 * or throws an exception naming the missing one.
 */
package app.ui.binding;

import util.ViewUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import com.aloiadavide.fonefantasy.R;

public final class LoaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView loaderMessage;

  /**
   * bind casts the found view to LottieAnimationView, so the layout must declare lottie_animation
   * with that class.
   */
  public final LottieAnimationView lottieAnimation;

  public LoaderBinding(ConstraintLayout rootView, TextView loaderMessage,
      LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.loaderMessage = loaderMessage;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loader, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoaderBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. With only two
    // lookups, the message names loader_message if that view is absent, and lottie_animation
    // otherwise.
    missingId: {
      id = R.id.loader_message;
      TextView loaderMessage = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (loaderMessage == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation =
          (LottieAnimationView) ViewUtils.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new LoaderBinding((ConstraintLayout) rootView, loaderMessage, lottieAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
