/*
 * Narrows the return types of the inherited savedStateHandleHolder and build methods.
 */
package app.hilt;

public interface ViewModelComponentBuilder2 extends ng.b_2 {
  @Override
  ng.b_2 savedStateHandleHolder(pg.j_2 arg0);

  @Override
  kg.b_2 build();
}
