/*
 * Binds the premium screen layout to typed fields: a ConstraintLayout root with a background
 * image, an inner card container, a close image, a title, a ViewPager2 and a DotsIndicator. The
 * inflate overloads inflate activity_premium detached, attach it by hand when asked, and call
 * bind. bind resolves six children in order and throws, naming the first missing one.
 */
package app.ui.binding;

import util.ViewUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import com.aloiadavide.fonefantasy.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class PremiumBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView background;

  /**
   * A nested ConstraintLayout found by its own id; it is a separate view from rootView, even
   * though both have the same type.
   */
  public final ConstraintLayout cardContainer;

  public final ImageView closeIv;

  /**
   * The binding only exposes the indicator and the pager; it does not connect them to each other.
   */
  public final DotsIndicator dotsIndicator;

  public final TextView titleTv;

  public final ViewPager2 viewPager;

  public PremiumBinding(ConstraintLayout rootView, ImageView background,
      ConstraintLayout cardContainer, ImageView closeIv,
      DotsIndicator dotsIndicator, TextView titleTv,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.background = background;
    this.cardContainer = cardContainer;
    this.closeIv = closeIv;
    this.dotsIndicator = dotsIndicator;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PremiumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PremiumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding the root below keeps the inflated root as the return value.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PremiumBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves the missing view's id for the
    // message below.
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card_container;
      ConstraintLayout cardContainer = (ConstraintLayout) ViewUtils.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = (DotsIndicator) ViewUtils.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewUtils.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the top view is not a ConstraintLayout.
      return new PremiumBinding((ConstraintLayout) rootView, background, cardContainer, closeIv,
          dotsIndicator, titleTv, viewPager);
    }
    // Example: if view_pager is missing, the five earlier lookups succeed and id is
    // R.id.view_pager. The exception then reads "Missing required view with ID: " followed by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
