/*
 * Supplies two maps. The assisted map is always the shared ne.x_2.v. The provider map is rebuilt
 * on every call from twelve public provider fields, each under a fixed string key, and is returned
 * wrapped in fh.l_2.
 */
package app.hilt;

import java.util.Map;

public final class ViewModelRegistry extends ViewModelComponentBase {
  /**
   * The constructor sets none of the twelve provider fields; each is read as it stands when
   * getHiltViewModelMap runs.
   */
  public ViewModelFactoryProvider viewModelProviderA;

  public ViewModelFactoryProvider viewModelProviderB;

  public ViewModelFactoryProvider viewModelProviderC;

  public ViewModelFactoryProvider viewModelProviderD;

  public ViewModelFactoryProvider viewModelProviderE;

  public ViewModelFactoryProvider viewModelProviderF;

  public ViewModelFactoryProvider viewModelProviderG;

  public ViewModelFactoryProvider viewModelProviderH;

  public ViewModelFactoryProvider viewModelProviderI;

  public ViewModelFactoryProvider viewModelProviderJ;

  public ViewModelFactoryProvider viewModelProviderK;

  public ViewModelFactoryProvider viewModelProviderL;

  public ViewModelRegistry() {}

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return ne.x_2.v;
  }

  @Override
  public Map<Class<?>, ih.a_2> getHiltViewModelMap() {
    // The 12 used here and for the builder equals the number of h calls below, so a new provider
    // means raising both.
    ce.b_2.o(12, "expectedSize");
    c5.q_2 builder = new c5.q_2(12);
    builder.h("q7.a", this.viewModelProviderA);
    builder.h("s8.b", this.viewModelProviderB);
    builder.h("u7.a", this.viewModelProviderC);
    builder.h("m9.a", this.viewModelProviderD);
    builder.h("a8.b", this.viewModelProviderE);
    builder.h("q8.b", this.viewModelProviderF);
    builder.h("i8.a", this.viewModelProviderG);
    builder.h("z8.a", this.viewModelProviderH);
    builder.h("c9.b", this.viewModelProviderI);
    builder.h("g9.b", this.viewModelProviderJ);
    builder.h("u9.b", this.viewModelProviderK);
    builder.h("x9.b", this.viewModelProviderL);
    ne.x_2 immutableMap = builder.c();
    fh.l_2 supplierMap = new fh.l_2(immutableMap);
    return supplierMap;
  }
}
