/*
 * Gives typed access to a container layout, a continue button, a description text, a dots
 * indicator and a ViewPager2 from the fragment_create_team_garrivia layout. Callers either
 * inflate, which builds the tree and passes its root to bind, or call bind on a root they already
 * hold. Both paths end with the same lookups and the same exception.
 */
package app.ui.binding;

import util.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import com.aloiadavide.fonefantasy.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Views of fragment_create_team_garrivia, rooted in a NestedScrollView. All five children are
 * required; bind fails on the first one absent.
 */
public final class CreateTeamGarriviaBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView descriptionTv;

  /**
   * Page indicator from the dotsindicator library; nothing in this class links it to viewPager.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public CreateTeamGarriviaBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout containerCl, @NonNull Button continueButton,
      @NonNull TextView descriptionTv, @NonNull DotsIndicator dotsIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.containerCl = containerCl;
    this.continueButton = continueButton;
    this.descriptionTv = descriptionTv;
    this.dotsIndicator = dotsIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTeamGarriviaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTeamGarriviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root for that parent
    // without adding it; adding happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_team_garrivia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTeamGarriviaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    // Lookups run in the order container, button, description, indicator, pager; if two views are
    // absent, only the earlier one is reported.
    missingId: {
      id = R.id.container_cl;
      ConstraintLayout containerCl = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (containerCl == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling description_Tv, and the layout must declare exactly
      // that id.
      id = R.id.description_Tv;
      TextView descriptionTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = (DotsIndicator) ViewFinder.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a NestedScrollView.
      return new CreateTeamGarriviaBinding((NestedScrollView) rootView, containerCl,
          continueButton, descriptionTv, dotsIndicator, viewPager);
    }
    // Resource name of the id left by the failing step, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
