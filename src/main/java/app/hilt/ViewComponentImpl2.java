/*
 * Empty concrete component that ViewComponentBuilderImpl2.build returns.
 */
package app.hilt;

public final class ViewComponentImpl2 extends ViewWithFragmentComponentBase {
  public ViewComponentImpl2() {}
}
