/*
 * Wraps the fragment_fp layout in typed, non-null view fields: a nested container, four text views
 * and a button. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * six children in a fixed order, casts each to its declared type and passes them to the
 * constructor in the same order. If any child is absent, bind throws a NullPointerException naming
 * the first one it reaches. A root that is not a ConstraintLayout fails the cast before the
 * constructor runs.
 */
package app.ui.binding;

import aj.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aloiadavide.fonefantasy.R;
import androidx.viewbinding.ViewBinding;

public final class FpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A child ConstraintLayout found by fp_container, separate from root even though both share the
   * same type.
   */
  @NonNull
  public final ConstraintLayout fpContainer;

  @NonNull
  public final TextView initialFpTv;

  @NonNull
  public final Button moreDetailsBtn;

  @NonNull
  public final TextView quizTv;

  @NonNull
  public final TextView tagIgTv;

  @NonNull
  public final TextView totalFpTv;

  public FpBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fpContainer,
      @NonNull TextView initialFpTv, @NonNull Button moreDetailsBtn, @NonNull TextView quizTv,
      @NonNull TextView tagIgTv, @NonNull TextView totalFpTv) {
    this.root = rootView;
    this.fpContainer = fpContainer;
    this.initialFpTv = initialFpTv;
    this.moreDetailsBtn = moreDetailsBtn;
    this.quizTv = quizTv;
    this.tagIgTv = tagIgTv;
    this.totalFpTv = totalFpTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is always false; a
    // true attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.fragment_fp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // Six ids are tried in this order, so if both quiz_tv and total_fp_tv are absent, the message
    // names quiz_tv because it is tried first.
    missingId: {
      id = R.id.fp_container;
      ConstraintLayout fpContainer = (ConstraintLayout) b_2.p(rootView, id);
      if (fpContainer == null) {
        break missingId;
      }

      id = R.id.initial_fp_tv;
      TextView initialFpTv = (TextView) b_2.p(rootView, id);
      if (initialFpTv == null) {
        break missingId;
      }

      id = R.id.more_details_btn;
      // The cast to Button throws ClassCastException if more_details_btn names a different widget
      // type; only a null result takes the break.
      Button moreDetailsBtn = (Button) b_2.p(rootView, id);
      if (moreDetailsBtn == null) {
        break missingId;
      }

      id = R.id.quiz_tv;
      TextView quizTv = (TextView) b_2.p(rootView, id);
      if (quizTv == null) {
        break missingId;
      }

      id = R.id.tag_ig_tv;
      TextView tagIgTv = (TextView) b_2.p(rootView, id);
      if (tagIgTv == null) {
        break missingId;
      }

      id = R.id.total_fp_tv;
      TextView totalFpTv = (TextView) b_2.p(rootView, id);
      if (totalFpTv == null) {
        break missingId;
      }

      return new FpBinding((ConstraintLayout) rootView, fpContainer, initialFpTv, moreDetailsBtn,
          quizTv, tagIgTv, totalFpTv);
    }
    // The message is the fixed prefix followed by the resource name of the id that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
