/*
 * Injection entry point for a BaseHiltFragment, mirroring HiltActivityInjector.
 */
package app.share;

public interface HiltFragmentInjector {

  void injectBaseHiltFragment(BaseHiltFragment fragment);
}
