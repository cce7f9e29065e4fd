/*
 * Drag callback shared by both sheets: kind 0 casts behavior to BottomSheetBehavior, any other
 * kind to SideSheetBehavior, and every override switches on kind. V accepts or refuses a child and
 * pointer. g and h take a proposed left and top and return the value to use. L reports each move
 * to the behavior, K reacts to state 1, and M picks a target state on release.
 */
package app.sheet;

import com.google.firebase.crashlytics.internal.common.i;

import xe.w0_2;

public final class SheetDragCallback extends w0_2 {
  public final int kind;
  public final g0.a_2 behavior;
  public SheetDragCallback(g0.a_2 behavior, int kind) {
    this.kind = kind;
    this.behavior = behavior;
  }
  @Override
  public int A(android.view.View child) {
    switch (kind) {
      default:
        return super.A(((android.view.View) (child)));
      case 1:
        com.google.android.material.sidesheet.SideSheetBehavior sideSheetBehavior = ((com.google.android.material.sidesheet.SideSheetBehavior) (behavior));
        // Side sheets return the sum of fields A and D.
        return (sideSheetBehavior.A) + (sideSheetBehavior.D);
    }
  }
  @Override
  public int C() {
    switch (kind) {
      case 0:
        com.google.android.material.bottomsheet.BottomSheetBehavior bottomSheetBehavior = ((com.google.android.material.bottomsheet.BottomSheetBehavior) (behavior));
        // Bottom sheets return k0 when X is set, else V; h uses this as one of its bounds.
        return bottomSheetBehavior.X ? bottomSheetBehavior.k0 : bottomSheetBehavior.V;
      default:
        return super.C();
    }
  }
  @Override
  public final void K(int state) {
    switch (kind) {
      case 0:
        // Only state 1 matters, and it is forwarded as I(1) or w(1) only when the behavior's Z or
        // v flag is set.
        if (state == 1) {
          com.google.android.material.bottomsheet.BottomSheetBehavior bottomSheetBehavior = ((com.google.android.material.bottomsheet.BottomSheetBehavior) (behavior));
          if (bottomSheetBehavior.Z) {
            bottomSheetBehavior.I(1);
          }
        }
        return;
      default:
        if (state == 1) {
          com.google.android.material.sidesheet.SideSheetBehavior sideSheetBehavior = ((com.google.android.material.sidesheet.SideSheetBehavior) (behavior));
          if (sideSheetBehavior.v) {
            sideSheetBehavior.w(1);
          }
        }
    }
  }
  @Override
  public final void L(@androidx.annotation.NonNull android.view.View changedView, int left, int top) {
    switch (kind) {
      case 0:
        ((com.google.android.material.bottomsheet.BottomSheetBehavior) (behavior)).y(top);
        return;
      default:
        com.google.android.material.sidesheet.SideSheetBehavior sideSheetBehavior = ((com.google.android.material.sidesheet.SideSheetBehavior) (behavior));
        java.lang.ref.Reference reference = sideSheetBehavior.F;
        android.view.View view2 = (android.view.View) ((reference != null) ? (((android.view.View) (reference.get()))) : (((android.view.View) (null))));
        // When the view in F still exists and has margin params, a.g0 rewrites them from the
        // dragged child's left and right, and setLayoutParams reapplies them.
        if (view2 != null) {
          android.view.ViewGroup.MarginLayoutParams marginLayoutParams = ((android.view.ViewGroup.MarginLayoutParams) (view2.getLayoutParams()));
          if (marginLayoutParams != null) {
            (sideSheetBehavior.a).g0(marginLayoutParams, (changedView.getLeft()), (changedView.getRight()));
            view2.setLayoutParams(marginLayoutParams);
          }
        }
        java.util.Set set = sideSheetBehavior.K;
        if (!set.isEmpty()) {
          (sideSheetBehavior.a).f(left);
          for (java.util.Iterator it = set.iterator(); it.hasNext();) {
            throw i.h(it);
          }
        }
    }
  }
  @Override
  public final void M(@androidx.annotation.NonNull android.view.View releasedChild, float xvel, float yvel) {
    switch (kind) {
      case 0:
        com.google.android.material.bottomsheet.BottomSheetBehavior bottomSheetBehavior = ((com.google.android.material.bottomsheet.BottomSheetBehavior) (behavior));
        int expandedOffset;
        int top;
        boolean fitToContents;
        int targetState;
        // Upward fling: state 3, unless b is false and the top lies below T, which gives 6.
        if (yvel < 0.0f) {
          fitToContents = bottomSheetBehavior.b;
          if (!fitToContents) {
            int y = releasedChild.getTop();
            android.os.SystemClock.uptimeMillis();
            boolean fitToContents2 = bottomSheetBehavior.b;
            if (fitToContents2 || y > bottomSheetBehavior.T) targetState = 6;
            else targetState = 3;
          } else targetState = 3;
        } else if (bottomSheetBehavior.X && (bottomSheetBehavior.J(releasedChild, yvel))) {
          // With X set and J agreeing, a fast, mostly vertical release (yvel above d) gives 5.
          // Otherwise a top past the midpoint of k0 and C() gives 5: with k0 1000 and C() 200 the
          // midpoint is 600, so a top of 650 gives 5.
          if (Math.abs(xvel) < (Math.abs(yvel)) && (yvel > bottomSheetBehavior.d)) targetState = 5;
          else {
            top = (releasedChild.getTop());
            expandedOffset = bottomSheetBehavior.k0;
            if (top > ((expandedOffset + (bottomSheetBehavior.C())) / 2)) targetState = 5;
            else {
              boolean fitToContents2 = bottomSheetBehavior.b;
              // Short of that midpoint, the result is 6 when b is false and the top is at least as
              // close to T as to C(), else 3.
              if (!fitToContents2 && (((int) (Math.abs((releasedChild.getTop()) - (bottomSheetBehavior.C())))) >= ((int) (Math.abs((releasedChild.getTop()) - (bottomSheetBehavior.T)))))) {
                targetState = 6;
              } else targetState = 3;
            }
          }
        } else if (yvel == 0.0f || (Math.abs(xvel)) > (Math.abs(yvel))) {
          top = (releasedChild.getTop());
          if (bottomSheetBehavior.b) {
            // Slow or sideways release with b set: 3 if the top is nearer S than V, else 4. For
            // example, S 100, V 800 and top 300 give 3.
            if (Math.abs(top - (bottomSheetBehavior.S)) < (Math.abs(top - (bottomSheetBehavior.V)))) targetState = 3;
            else targetState = 4;
          } else {
            expandedOffset = bottomSheetBehavior.T;
            // Without b: above T, 3 if the top is less than its distance to V, else 6. At or below
            // T, 6 if nearer T than V, else 4. For example, T 400, V 800 and top 500 give 6.
            if (top < expandedOffset) {
              if (top < (Math.abs(top - (bottomSheetBehavior.V)))) targetState = 3;
              else targetState = 6;
            } else if (((int) (Math.abs(top - expandedOffset))) < ((int) (Math.abs(top - (bottomSheetBehavior.V))))) {
              targetState = 6;
            } else targetState = 4;
          }
        } else {
          boolean fitToContents2 = bottomSheetBehavior.b;
          // Downward fling: 6 when b is false and the top is nearer T than V, otherwise 4.
          if (!fitToContents2 && ((int) (Math.abs((releasedChild.getTop()) - (bottomSheetBehavior.T)))) < ((int) (Math.abs((releasedChild.getTop()) - (bottomSheetBehavior.V))))) targetState = 6;
          else targetState = 4;
        }
        bottomSheetBehavior.K(releasedChild, true, targetState);
        return;
      default:
        com.google.android.material.sidesheet.SideSheetBehavior sideSheetBehavior = ((com.google.android.material.sidesheet.SideSheetBehavior) (behavior));
        // Side sheets: S(xvel) gives 3. If b0 holds, 5 when U or T agrees, else 3. A slow or
        // mostly vertical release gives 3 when left is nearer a.I() than a.J(), else 5. Any other
        // fling gives 5.
        if ((sideSheetBehavior.a).S(xvel)) targetState = 3;
        else if ((sideSheetBehavior.a).b0(releasedChild, xvel)) {
          if (((sideSheetBehavior.a).U(xvel, yvel)) || ((sideSheetBehavior.a).T(releasedChild))) targetState = 5;
          else targetState = 3;
        } else if (xvel == 0.0f || (Math.abs(xvel)) <= (Math.abs(yvel))) {
          int left = (releasedChild.getLeft());
          if (((int) (Math.abs(left - (sideSheetBehavior.a.I())))) < ((int) (Math.abs(left - (sideSheetBehavior.a.J()))))) targetState = 3;
          else targetState = 5;
        } else targetState = 5;
        sideSheetBehavior.y(releasedChild, true, targetState);
        return;
    }
  }
  @Override
  public final boolean V(@androidx.annotation.NonNull android.view.View child, int activePointerId) {
    switch (kind) {
      case 0:
        com.google.android.material.bottomsheet.BottomSheetBehavior bottomSheetBehavior = ((com.google.android.material.bottomsheet.BottomSheetBehavior) (behavior));
        // Refuses while c0 is 1 or s0 is set. It also refuses when c0 is 3, q0 equals the pointer
        // and the view in m0 can still scroll up.
        if (bottomSheetBehavior.c0 == 1 || bottomSheetBehavior.s0) return false;
        if (bottomSheetBehavior.c0 == 3 && (bottomSheetBehavior.q0) == activePointerId) {
          java.lang.ref.Reference weakReference = bottomSheetBehavior.m0;
          android.view.View view3 = (android.view.View) ((weakReference != null) ? (((android.view.View) (weakReference.get()))) : (((android.view.View) (null))));
          if (view3 != null) {
            boolean canScrollUp = view3.canScrollVertically(-1);
            if (canScrollUp) return false;
          }
        }
        android.os.SystemClock.uptimeMillis();
        java.lang.ref.Reference weakReference = bottomSheetBehavior.l0;
        // Otherwise it accepts only if l0 refers to this exact child.
        if ((weakReference != null) && (weakReference.get()) == child) return true;
        return false;
      default:
        com.google.android.material.sidesheet.SideSheetBehavior sideSheetBehavior = ((com.google.android.material.sidesheet.SideSheetBehavior) (behavior));
        // Refuses while w is 1 and accepts only the child held in E.
        if (sideSheetBehavior.w == 1) return false;
        java.lang.ref.Reference reference = sideSheetBehavior.E;
        boolean notCaptured = reference == null || reference.get() != child;
        if (notCaptured) return false;
        return true;
    }
  }
  @Override
  public final int g(@androidx.annotation.NonNull android.view.View child, int left) {
    switch (kind) {
      case 0:
        // Bottom sheets keep the current left, so the child never moves sideways.
        return child.getLeft();
      default:
        com.google.android.material.sidesheet.SideSheetBehavior sideSheetBehavior = ((com.google.android.material.sidesheet.SideSheetBehavior) (behavior));
        return com.bumptech.glide.d_2.b(left, (sideSheetBehavior.a).L(), (sideSheetBehavior.a).K());
    }
  }
  @Override
  public final int h(@androidx.annotation.NonNull android.view.View child, int top) {
    switch (kind) {
      case 0:
        // Passes the proposed top to d_2.b with the behavior's C() and this callback's C().
        return com.bumptech.glide.d_2.b(top, ((com.google.android.material.bottomsheet.BottomSheetBehavior) (behavior)).C(), C());
      default:
        // Side sheets keep the current top, so the child never moves vertically.
        return child.getTop();
    }
  }
}
