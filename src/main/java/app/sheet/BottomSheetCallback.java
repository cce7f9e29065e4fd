/*
 * Abstract listener with one method for state changes of a sheet view and one for slide offsets.
 */
package app.sheet;

import android.view.View;

public abstract class BottomSheetCallback {
  public abstract void onStateChanged(View bottomSheet, int newState);

  public abstract void onSlide(View bottomSheet, float slideOffset);
}
