/*
 * Binds the tutorial layout, whose root is a ScrollView rather than a ConstraintLayout, so getRoot
 * returns ScrollView. The pager, its dots indicator, the title and three buttons are looked up
 * alongside a container ConstraintLayout that has its own id. inflate produces the tree and hands
 * it to bind. bind looks up seven children in field order and throws NullPointerException naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class TutorialBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Unlike the root, this ConstraintLayout is a child found under its own id, so it is a different
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button continueBtn;

  /**
   * Indicator view from the dots-indicator library; nothing in this class connects it to
   * viewPager.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Button skipBtn;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewPager;

  public TutorialBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout container,
      @NonNull Button continueBtn, @NonNull DotsIndicator dotsIndicator, @NonNull Button skipBtn,
      @NonNull Button startBtn, @NonNull TextView titleTv, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.continueBtn = continueBtn;
    this.dotsIndicator = dotsIndicator;
    this.skipBtn = skipBtn;
    this.startBtn = startBtn;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Found like every other child, so a missing container produces the usual missing-view
      // error, not a ClassCastException.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only the root is cast here. A root that is not a ScrollView throws ClassCastException even
      // after all seven lookups have succeeded.
      return new TutorialBinding((ScrollView) rootView, container, continueBtn, dotsIndicator,
          skipBtn, startBtn, titleTv, viewPager);
    }
    // id still holds the lookup that failed, since each check breaks out right after setting it,
    // so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
