/*
 * Holds one settle runnable for a bottom sheet (kind 0) or side sheet (kind 1). postSettle records
 * the latest target state and posts the runnable onto the sheet's view for the next animation
 * frame. posted stops a second post, and this class only ever sets it to true, so further calls
 * just replace targetState.
 */
package app.sheet;

import android.view.View;

import androidx.lifecycle.j0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SettleRunnableHolder {
  public final int kind;
  public final g0.a_2 owner;
  public final Runnable settleRunnable;
  public SettleRunnableHolder(SideSheetBehavior owner) {
    this.kind = 1;
    this.owner = owner;
    this.settleRunnable = (new j0_2(this,22));
  }
  public int targetState;
  public boolean posted;
  public final void postSettle(int targetState) {
    switch (kind) {
      case 0:
        BottomSheetBehavior bottomSheetBehavior = ((BottomSheetBehavior) (owner));
        Reference viewRef = bottomSheetBehavior.l0;
        // With no live view reference the call does nothing, not even updating targetState.
        if ((viewRef != null) && (((viewRef.get())) != null)) {
          this.targetState = targetState;
          if (!(posted)) {
            ((View) ((bottomSheetBehavior.l0).get())).postOnAnimation((ab.a_2) (settleRunnable));
            posted = true;
          }
        }
        return;
      default:
        SideSheetBehavior sideSheetBehavior = ((SideSheetBehavior) (owner));
        Reference reference = sideSheetBehavior.E;
        if ((reference != null) && (((reference.get())) != null)) {
          this.targetState = targetState;
          if (!(posted)) {
            ((View) (sideSheetBehavior.E.get())).postOnAnimation((j0_2) (settleRunnable));
            posted = true;
          }
        }
    }
  }
  public SettleRunnableHolder(BottomSheetBehavior owner) {
    this.kind = 0;
    this.owner = owner;
    this.settleRunnable = (new ab.a_2(this,10));
  }
}
