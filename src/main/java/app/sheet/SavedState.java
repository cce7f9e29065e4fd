/*
 * Parcelable snapshot of five sheet values, built from a BottomSheetBehavior or read back from a
 * Parcel in the same fixed order it is written.
 */
package app.sheet;

import a3.q_2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SavedState extends c1.b_2 {
  public static final Parcelable.Creator<SavedState> CREATOR =
      new q_2(3);
  public final int state;
  public final int peekHeight;
  public final boolean hideable;
  public final boolean fitToContents;
  public final boolean skipCollapsed;

  /**
   * Reads in the exact order writeToParcel writes. Each boolean is stored as an int, and any value
   * other than 1 reads back as false.
   */
  public SavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    state = in.readInt();
    peekHeight = in.readInt();
    hideable = in.readInt() == 1;
    fitToContents = in.readInt() == 1;
    skipCollapsed = in.readInt() == 1;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(state);
    out.writeInt(peekHeight);
    out.writeInt(hideable ? 1 : 0);
    out.writeInt(fitToContents ? 1 : 0);
    out.writeInt(skipCollapsed ? 1 : 0);
  }

  /**
   * Copies the behavior's c0, e, b, X and Y fields into state, peekHeight, hideable, fitToContents
   * and skipCollapsed, on top of an empty parent state.
   */
  public SavedState(BottomSheetBehavior behavior) {
    super(AbsSavedState.EMPTY_STATE);
    state = behavior.c0;
    peekHeight = behavior.e;
    hideable = behavior.b;
    fitToContents = behavior.X;
    skipCollapsed = behavior.Y;
  }
}
