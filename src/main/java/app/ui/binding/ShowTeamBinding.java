/*
 * Wraps the show-team screen layout in typed, non-null fields for the root and eleven children.
 * These include a tab strip, a ViewPager2 pager and a nested bottom-sheet binding. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child in a fixed
 * order and casts it, then builds the binding, or throws a NullPointerException naming the first
 * absent child. The bottom_sheet_layout_id view is handed to BottomSheetLayoutBinding.bind, and
 * the resulting binding is stored instead of the raw view.
 */
package app.ui.binding;

import aj.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.aloiadavide.fonefantasy.R;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

public final class ShowTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView background;

  /**
   * Holds the nested binding made from the bottom_sheet_layout_id view, so the sheet's children
   * are reached through this object, not through a View field.
   */
  @NonNull
  public final BottomSheetLayoutBinding bottomSheetLayoutId;

  @NonNull
  public final Button changeTeamButton;

  @NonNull
  public final TextView changeTeamDescriptionTv;

  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final ConstraintLayout garriviaContainer;

  @NonNull
  public final ImageView settings;

  /**
   * A material TabLayout found by the camelCase id tabLayout; the cast in bind needs that exact
   * widget type under the id.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * ViewPager2 found by viewPagerTab; it sits beside tabLayout in the same layout, and this
   * binding does not link the two.
   */
  @NonNull
  public final ViewPager2 viewPagerTab;

  /**
   * Several parameters share a type (four ImageView-typed values, two TextViews, three
   * ConstraintLayouts), so bind's argument order is the only thing keeping each field on the right
   * view.
   */
  public ShowTeamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView background, @NonNull BottomSheetLayoutBinding bottomSheetLayoutId,
      @NonNull Button changeTeamButton, @NonNull TextView changeTeamDescriptionTv,
      @NonNull ConstraintLayout containerCl, @NonNull ConstraintLayout garriviaContainer,
      @NonNull ImageView settings, @NonNull TabLayout tabLayout, @NonNull TextView titleTv,
      @NonNull ViewPager2 viewPagerTab) {
    this.root = rootView;
    this.backIv = backIv;
    this.background = background;
    this.bottomSheetLayoutId = bottomSheetLayoutId;
    this.changeTeamButton = changeTeamButton;
    this.changeTeamDescriptionTv = changeTeamDescriptionTv;
    this.containerCl = containerCl;
    this.garriviaContainer = garriviaContainer;
    this.settings = settings;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShowTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when present, shapes only the root's layout params here; the root is added to it
    // below only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // Eleven ids are tried in order, from back_iv to viewPagerTab, and a break leaves id at the
    // first one whose result is null.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) b_2.p(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = (ImageView) b_2.p(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout_id;
      // Kept as a plain View because it is only passed on to the nested bind.
      View bottomSheetLayoutId = b_2.p(rootView, id);
      if (bottomSheetLayoutId == null) {
        break missingId;
      }
      // The nested bind runs before change_team_button and later ids are checked, so anything it
      // throws surfaces ahead of those missing-view errors.
      BottomSheetLayoutBinding bottomSheetBinding = BottomSheetLayoutBinding.bind(bottomSheetLayoutId);

      id = R.id.change_team_button;
      Button changeTeamButton = (Button) b_2.p(rootView, id);
      if (changeTeamButton == null) {
        break missingId;
      }

      id = R.id.change_team_description_Tv;
      TextView changeTeamDescriptionTv = (TextView) b_2.p(rootView, id);
      if (changeTeamDescriptionTv == null) {
        break missingId;
      }

      id = R.id.container_cl;
      ConstraintLayout containerCl = (ConstraintLayout) b_2.p(rootView, id);
      if (containerCl == null) {
        break missingId;
      }

      id = R.id.garrivia_container;
      ConstraintLayout garriviaContainer = (ConstraintLayout) b_2.p(rootView, id);
      if (garriviaContainer == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = (ImageView) b_2.p(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) b_2.p(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewPagerTab;
      ViewPager2 viewPagerTab = (ViewPager2) b_2.p(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null; rootView must also be a ConstraintLayout, or
      // the cast here throws ClassCastException.
      return new ShowTeamBinding((ConstraintLayout) rootView, backIv, background,
          bottomSheetBinding, changeTeamButton, changeTeamDescriptionTv, containerCl, garriviaContainer,
          settings, tabLayout, titleTv, viewPagerTab);
    }
    // Builds the message from the resource name of the failing id, for example a missing settings
    // view is reported under the settings resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
