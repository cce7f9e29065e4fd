/*
 * Binds the fragment_campaign_is_started layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up a tab strip, a ViewPager2, a points text view and that text's
 * container under the root. It then stores them with the root in one holder whose fields are set
 * once in the constructor. Callers can either inflate a new tree or call bind on a tree they
 * already hold.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aloiadavide.fonefantasy.R;
import com.google.android.material.tabs.TabLayout;

public final class CampaignIsStartedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout totalPtContainer;

  @NonNull
  public final TextView totalePointsTv;

  @NonNull
  public final ViewPager2 viewPagerTab;

  public CampaignIsStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout totalPtContainer,
      @NonNull TextView totalePointsTv, @NonNull ViewPager2 viewPagerTab) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.totalPtContainer = totalPtContainer;
    this.totalePointsTv = totalePointsTv;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignIsStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignIsStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attaching is done separately
    // below. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_campaign_is_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignIsStartedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before it searches. A break therefore leaves id holding the first
    // missing view, later views are never checked, and the error names only that one.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.total_pt_container;
      ConstraintLayout totalPtContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalPtContainer == null) {
        break missingId;
      }

      id = R.id.totale_points_tv;
      TextView totalePointsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalePointsTv == null) {
        break missingId;
      }

      id = R.id.viewPagerTab;
      ViewPager2 viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all four children have been found.
      return new CampaignIsStartedBinding((ConstraintLayout) rootView, tabLayout,
          totalPtContainer, totalePointsTv, viewPagerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
