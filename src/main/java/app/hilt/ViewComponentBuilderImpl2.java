/*
 * Builder that must receive a non-null View before build returns a new ViewComponentImpl2.
 */
package app.hilt;

import android.view.View;

import java.util.Objects;

public final class ViewComponentBuilderImpl2 implements ViewComponentBuilderBase {
  public View view;

  public ViewComponentBuilderImpl2() {}

  @Override
  public ViewComponentBuilderImpl2 view(View arg0) {
    Objects.requireNonNull(arg0);
    this.view = arg0;
    return this;
  }

  @Override
  public ViewWithFragmentComponentBase build() {
    // The stored view is given to c_2.c with View.class, but the built component is created
    // without it.
    com.bumptech.glide.c_2.c(View.class, view);
    return new ViewComponentImpl2();
  }
}
