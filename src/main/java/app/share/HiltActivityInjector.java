/*
 * Injects dependencies into a HiltActivity; HiltActivityContextListener calls it once per
 * activity.
 */
package app.share;

public interface HiltActivityInjector {

  void injectBaseHiltActivity(HiltActivity activity);

}
