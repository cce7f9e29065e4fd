/*
 * Injects a HiltActivity's dependencies the first time a context becomes available. The injected
 * flag makes repeated callbacks do nothing.
 */
package app.share;

import android.content.Context;

public final class HiltActivityContextListener implements d.b_2 {

  public final HiltActivity activity;

  public HiltActivityContextListener(HiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((HiltActivityInjector) activity.generatedComponent())
          .injectBaseHiltActivity(activity);
    }
  }
}
