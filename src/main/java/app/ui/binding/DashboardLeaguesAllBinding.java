/*
 * Holds typed references to the views of one inflated layout, created either by inflating that
 * layout or by binding a view tree that already exists. Both inflate overloads end in bind. bind
 * looks up each required child by id and stops at the first lookup that yields null, throwing with
 * that id's resource name. Otherwise it builds the instance. The root must be a ConstraintLayout
 * and is stored twice, as rootView and containerParent.
 */
package app.ui.binding;

import aj.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.aloiadavide.fonefantasy.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;

public final class DashboardLeaguesAllBinding implements ViewBinding {
  /**
   * Same object as containerParent, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ConstraintLayout containerParent;

  @NonNull
  public final TextView description;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewPager;

  public DashboardLeaguesAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ConstraintLayout containerParent,
      @NonNull TextView description, @NonNull DotsIndicator dotsIndicator,
      @NonNull TextView titleTv, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.containerParent = containerParent;
    this.description = description;
    this.dotsIndicator = dotsIndicator;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardLeaguesAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Funnels into bind, so a layout that lacks a required id fails here with the same
   * NullPointerException as bind.
   */
  @NonNull
  public static DashboardLeaguesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters while the call still
    // returns the inflated view, not parent, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_dashboard_leagues_all, parent, false);
    // With attachToParent true and a null parent, parent.addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLeaguesAllBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_container;
      ConstraintLayout cardContainer = (ConstraintLayout) b_2.p(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check and leaves id unchanged.
      // A root that is not a ConstraintLayout throws ClassCastException here, but only once
      // card_container has been found.
      ConstraintLayout containerParent = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = (TextView) b_2.p(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = (DotsIndicator) b_2.p(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) b_2.p(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DashboardLeaguesAllBinding(containerParent, cardContainer,
          containerParent, description, dotsIndicator, titleTv, viewPager);
    }
    // Example: if only description is absent, id still holds R.id.description and the message ends
    // with its full name in package:id/description form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
