/*
 * One animation update listener that drives four kinds of target, chosen by kind. Each case casts
 * both the animated value and the target before applying the value.
 */
package app.sheet;

import android.animation.ValueAnimator;

public final class BehaviorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final int kind;
  public final Object target;
  /**
   * The kind must match the target's type, since each case casts target. Kind 2 also needs int
   * animated values, while the others need float.
   */
  public BehaviorAnimatorListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    switch (kind) {
      case 0:
        float value0 = (float) (animation.getAnimatedValue());
        com.google.android.material.bottomsheet.BottomSheetBehavior bottomSheetBehavior = ((com.google.android.material.bottomsheet.BottomSheetBehavior) (target));
        if ((bottomSheetBehavior.x) != null) {
          (bottomSheetBehavior.x).r(value0);
        }
        return;
      case 1:
        float value1 = (float) (animation.getAnimatedValue());
        android.widget.TextView textView = ((android.widget.TextView) (target));
        textView.setScaleX(value1);
        textView.setScaleY(value1);
        return;
      case 2:
        int value2 = (int) (animation.getAnimatedValue());
        com.google.android.material.tabs.TabLayout tabLayout = ((com.google.android.material.tabs.TabLayout) (target));
        // Kind 2 scrolls horizontally only; a value of 120 gives scrollTo(120, 0).
        tabLayout.scrollTo(value2, 0);
        return;
      default:
        float value3 = (float) (animation.getAnimatedValue());
        ((com.google.android.material.textfield.TextInputLayout) (target)).L0.m(value3);
        return;
    }
  }
}
