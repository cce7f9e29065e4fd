/*
 * Abstract component joining four interfaces; subclasses supply the lifecycle and the activity
 * component builder.
 */
package app.hilt;

public abstract class ActivityRetainedComponentBase implements kg.b_2, pg.a_2, rg.a_2, pg.e_2 {
  @Override
  public abstract jg.a_2 getActivityRetainedLifecycle();

  @Override
  public abstract ng.a_2 activityComponentBuilder();
}
