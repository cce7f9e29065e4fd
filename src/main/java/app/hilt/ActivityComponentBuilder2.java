/*
 * Narrows the return types of the inherited activity and build methods.
 */
package app.hilt;

import android.app.Activity;

public interface ActivityComponentBuilder2 extends ng.a_2 {
  @Override
  ng.a_2 activity(Activity arg0);

  @Override
  kg.a_2 build();
}
