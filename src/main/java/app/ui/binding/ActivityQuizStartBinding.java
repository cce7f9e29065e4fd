/*
 * Gives callers typed references to fifteen child views of the activity_quiz_start layout plus its
 * ConstraintLayout root. inflate builds the tree and hands its root to bind, and bind can also be
 * called on an existing tree. bind resolves the ids in alphabetical order of id name, from
 * answer_1 to radioGroup, so when several are absent the earliest in that order is the one
 * reported. The four RadioButtons and radioGroup are each resolved by their own id, and nothing
 * here records how they relate in the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;

public final class ActivityQuizStartBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to ConstraintLayout, so a layout with another root type
   * fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * answer1 to answer4 are separate fields, each filled from its own id in bind rather than
   * gathered from radioGroup's children.
   */
  @NonNull
  public final RadioButton answer1;

  @NonNull
  public final RadioButton answer2;

  @NonNull
  public final RadioButton answer3;

  @NonNull
  public final RadioButton answer4;

  @NonNull
  public final Button closeBtn;

  /**
   * A second ConstraintLayout inside the tree, separate from rootView. The generic lookup casts to
   * the declared type, so a view of another class under container_result_cl throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final ConstraintLayout containerResultCl;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ImageView counterIv;

  @NonNull
  public final TextView counterTv;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Arguments are positional and match the field order, and the call at the end of bind must keep
   * that order. Swapping two of the four RadioButtons or two of the three TextViews would still
   * compile.
   */
  public ActivityQuizStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton answer1, @NonNull RadioButton answer2, @NonNull RadioButton answer3,
      @NonNull RadioButton answer4, @NonNull Button closeBtn,
      @NonNull ConstraintLayout containerResultCl, @NonNull Button continueBtn,
      @NonNull ImageView counterIv, @NonNull TextView counterTv,
      @NonNull LottieAnimationView lottieAnimation, @NonNull ImageView messageIv,
      @NonNull TextView messageTv, @NonNull ProgressBar progressbar, @NonNull TextView questionTv,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.closeBtn = closeBtn;
    this.containerResultCl = containerResultCl;
    this.continueBtn = continueBtn;
    this.counterIv = counterIv;
    this.counterTv = counterTv;
    this.lottieAnimation = lottieAnimation;
    this.messageIv = messageIv;
    this.messageTv = messageTv;
    this.progressbar = progressbar;
    this.questionTv = questionTv;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_quiz_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizStartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before every lookup so that after a break it names the view that was null.
    // For example, if answer_1 through answer_4 are found but close_btn is not, the message ends
    // in ":id/close_btn".
    missingId: {
      id = R.id.answer_1;
      RadioButton answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer_2;
      RadioButton answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer_3;
      RadioButton answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer_4;
      RadioButton answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.container_result_cl;
      ConstraintLayout containerResultCl = ViewBindings.findChildViewById(rootView, id);
      if (containerResultCl == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.counter_iv;
      ImageView counterIv = ViewBindings.findChildViewById(rootView, id);
      if (counterIv == null) {
        break missingId;
      }

      id = R.id.counter_tv;
      TextView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.question_tv;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed.
      return new ActivityQuizStartBinding((ConstraintLayout) rootView, answer1, answer2, answer3,
          answer4, closeBtn, containerResultCl, continueBtn, counterIv, counterTv, lottieAnimation,
          messageIv, messageTv, progressbar, questionTv, radioGroup);
    }
    // Only a break reaches here; getResourceName maps the numeric id to its package:type/name
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
