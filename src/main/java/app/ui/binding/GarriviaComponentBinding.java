/*
 * Connects the garrivia_component layout to typed fields. inflate creates the view tree and, if
 * asked, attaches it to a parent, then hands it to bind. bind resolves each level image and the
 * animation view by id in a fixed order. Any missing view stops binding with a
 * NullPointerException carrying that view's resource name, so a returned binding has every field
 * set.
 */
package app.ui.binding;

import views.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for garrivia_component: eleven level images plus a smoke animation.
 */
public final class GarriviaComponentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView level1;

  public final ImageView level10;

  public final ImageView level11;

  public final ImageView level2;

  public final ImageView level3;

  public final ImageView level4;

  public final ImageView level5;

  public final ImageView level6;

  public final ImageView level7;

  public final ImageView level8;

  public final ImageView level9;

  public final LottieAnimationView lottieAnimationSmoke;

  public GarriviaComponentBinding(ConstraintLayout rootView, ImageView level1,
      ImageView level10, ImageView level11, ImageView level2,
      ImageView level3, ImageView level4, ImageView level5,
      ImageView level6, ImageView level7, ImageView level8,
      ImageView level9, LottieAnimationView lottieAnimationSmoke) {
    this.rootView = rootView;
    this.level1 = level1;
    this.level10 = level10;
    this.level11 = level11;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.level5 = level5;
    this.level6 = level6;
    this.level7 = level7;
    this.level8 = level8;
    this.level9 = level9;
    this.lottieAnimationSmoke = lottieAnimationSmoke;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GarriviaComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GarriviaComponentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent's layout parameters apply. When attachToParent is true,
    // the view is added manually, and parent must then be non-null.
    View root = inflater.inflate(R.layout.garrivia_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GarriviaComponentBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups follow text order, so level_10 and level_11 come before level_2. If both level_2
      // and level_10 are missing, the error names level_10. id is reassigned before every lookup
      // so that the error message always reports the view that failed.
      id = R.id.level_1;
      ImageView level1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level_10;
      ImageView level10 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (level10 == null) {
        break missingId;
      }

      id = R.id.level_11;
      ImageView level11 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (level11 == null) {
        break missingId;
      }

      id = R.id.level_2;
      ImageView level2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level_3;
      ImageView level3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level_4;
      ImageView level4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level_5;
      ImageView level5 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (level5 == null) {
        break missingId;
      }

      id = R.id.level_6;
      ImageView level6 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (level6 == null) {
        break missingId;
      }

      id = R.id.level_7;
      ImageView level7 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (level7 == null) {
        break missingId;
      }

      id = R.id.level_8;
      ImageView level8 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (level8 == null) {
        break missingId;
      }

      id = R.id.level_9;
      ImageView level9 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (level9 == null) {
        break missingId;
      }

      // The animation view is checked last; it must be a LottieAnimationView, or the cast fails.
      id = R.id.lottie_animation_smoke;
      LottieAnimationView lottieAnimationSmoke = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieAnimationSmoke == null) {
        break missingId;
      }

      // Arguments follow the same text order as the lookups: level1, level10, level11, then level2
      // to level9. All eleven are ImageViews, so reordering them would compile but attach the
      // fields to the wrong images.
      return new GarriviaComponentBinding((ConstraintLayout) rootView, level1, level10, level11,
          level2, level3, level4, level5, level6, level7, level8, level9, lottieAnimationSmoke);
    }
    // Reached only through a break, so id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
