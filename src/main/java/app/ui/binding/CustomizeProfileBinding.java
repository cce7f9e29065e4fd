/*
 * Binds the profile-customization layout: a TeamIconComponent preview, close, random and save
 * controls, a title, a ScrollView and eight ChipGroups of colour choices. Both inflate overloads
 * end in bind, which finds each of the fifteen child views by id and builds the binding only when
 * all are present. The lookups run in alphabetical order of the field names, and that order
 * decides which id a failure reports. The class only looks views up; it sets no listeners or state
 * on them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.teamicon.TeamIconComponent;
import com.google.android.material.chip.ChipGroup;

public final class CustomizeProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup arm2ColorGroup;

  @NonNull
  public final TextView arm2Label;

  @NonNull
  public final ChipGroup armColorGroup;

  @NonNull
  public final ChipGroup backgroundColorGroup;

  @NonNull
  public final ChipGroup bodyColorGroup;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ScrollView colorsScroll;

  @NonNull
  public final ChipGroup decorationColorGroup;

  @NonNull
  public final ChipGroup hairColorGroup;

  @NonNull
  public final TeamIconComponent profilePreview;

  @NonNull
  public final Button randomBtn;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ChipGroup skinColorGroup;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ChipGroup visieraColorGroup;

  /**
   * Stores the views as given and checks nothing; bind is the path that guarantees each one was
   * found.
   */
  public CustomizeProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup arm2ColorGroup, @NonNull TextView arm2Label,
      @NonNull ChipGroup armColorGroup, @NonNull ChipGroup backgroundColorGroup,
      @NonNull ChipGroup bodyColorGroup, @NonNull ImageView closeIv,
      @NonNull ScrollView colorsScroll, @NonNull ChipGroup decorationColorGroup,
      @NonNull ChipGroup hairColorGroup, @NonNull TeamIconComponent profilePreview,
      @NonNull Button randomBtn, @NonNull Button saveBtn, @NonNull ChipGroup skinColorGroup,
      @NonNull TextView titleTv, @NonNull ChipGroup visieraColorGroup) {
    this.rootView = rootView;
    this.arm2ColorGroup = arm2ColorGroup;
    this.arm2Label = arm2Label;
    this.armColorGroup = armColorGroup;
    this.backgroundColorGroup = backgroundColorGroup;
    this.bodyColorGroup = bodyColorGroup;
    this.closeIv = closeIv;
    this.colorsScroll = colorsScroll;
    this.decorationColorGroup = decorationColorGroup;
    this.hairColorGroup = hairColorGroup;
    this.profilePreview = profilePreview;
    this.randomBtn = randomBtn;
    this.saveBtn = saveBtn;
    this.skinColorGroup = skinColorGroup;
    this.titleTv = titleTv;
    this.visieraColorGroup = visieraColorGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.activity_customize_profile, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException; the one-argument overload passes false and never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each failed lookup leaves id holding the resource it tried and jumps past the return to the
    // throw below. Because the order is fixed, if both close_iv and save_btn were missing, the
    // error would name close_iv.
    missingId: {
      id = R.id.arm2_color_group;
      ChipGroup arm2ColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (arm2ColorGroup == null) {
        break missingId;
      }

      id = R.id.arm2_label;
      TextView arm2Label = ViewBindings.findChildViewById(rootView, id);
      if (arm2Label == null) {
        break missingId;
      }

      id = R.id.arm_color_group;
      ChipGroup armColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (armColorGroup == null) {
        break missingId;
      }

      id = R.id.background_color_group;
      ChipGroup backgroundColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorGroup == null) {
        break missingId;
      }

      id = R.id.body_color_group;
      ChipGroup bodyColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (bodyColorGroup == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.colors_scroll;
      ScrollView colorsScroll = ViewBindings.findChildViewById(rootView, id);
      if (colorsScroll == null) {
        break missingId;
      }

      id = R.id.decoration_color_group;
      ChipGroup decorationColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (decorationColorGroup == null) {
        break missingId;
      }

      id = R.id.hair_color_group;
      ChipGroup hairColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (hairColorGroup == null) {
        break missingId;
      }

      id = R.id.profile_preview;
      // The generic lookup casts without checking, so a view with this id but of another class
      // fails here with ClassCastException, not with the missing-view message.
      TeamIconComponent profilePreview = ViewBindings.findChildViewById(rootView, id);
      if (profilePreview == null) {
        break missingId;
      }

      id = R.id.random_btn;
      Button randomBtn = ViewBindings.findChildViewById(rootView, id);
      if (randomBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.skin_color_group;
      ChipGroup skinColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (skinColorGroup == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.visiera_color_group;
      ChipGroup visieraColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (visieraColorGroup == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is cast to ConstraintLayout here,
      // so a root of another type fails at this point even though every child was found.
      return new CustomizeProfileBinding((ConstraintLayout) rootView, arm2ColorGroup, arm2Label,
          armColorGroup, backgroundColorGroup, bodyColorGroup, closeIv, colorsScroll,
          decorationColorGroup, hairColorGroup, profilePreview, randomBtn, saveBtn, skinColorGroup,
          titleTv, visieraColorGroup);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
