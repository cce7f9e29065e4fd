/*
 * Gives callers typed references to the three required children of the my_team_fragment layout: a
 * ConstraintLayout, a DotsIndicator and a ViewPager2, all under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind, which resolves the ids below the root and constructs the
 * holder only when all three are found. Nothing here connects dotsIndicator to viewPager; the
 * holder only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aloiadavide.fonefantasy.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class MyTeamFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout below the root, separate from rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public MyTeamFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull DotsIndicator dotsIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.dotsIndicator = dotsIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTeamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies layout parameters, and
    // attaching is done below on request.
    View root = inflater.inflate(R.layout.my_team_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTeamFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the current lookup so a break reports the right one. For example, card_container
    // found but dots_indicator absent gives a message ending in ":id/dots_indicator".
    missingId: {
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MyTeamFragmentBinding((ConstraintLayout) rootView, cardContainer, dotsIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
