/*
 * Abstract application component joining several interfaces; subclasses supply activity injection,
 * the internal factory factory and builders for view and fragment components.
 */
package app.hilt;

import app.share.HiltActivity;
import app.share.HiltActivityInjector;

public abstract class BaseAppComponent implements kg.a_2, og.a_2, rg.a_2, og.i, pg.h_2, HiltActivityInjector {
  @Override
  public abstract void injectBaseHiltActivity(HiltActivity arg0);

  @Override
  public abstract og.c_2 getHiltInternalFactoryFactory();

  public abstract ng.e_2 viewComponentBuilder();

  @Override
  public abstract ng.c_2 fragmentComponentBuilder();
}
