/*
 * Static entry points that return a new ApplicationComponentBuilder, or build an
 * ApplicationComponent from one directly.
 */
package app.hilt;

public abstract class ComponentFactory {
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  public static ApplicationComponent create() {
    return new ApplicationComponentBuilder().build();
  }
}
