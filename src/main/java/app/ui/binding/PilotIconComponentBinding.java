/*
 * Gives callers typed references to nineteen required child views of the pilot_icon_component
 * layout under a ConstraintLayout root: fourteen ImageViews, two CardViews, two RadioButtons and a
 * RadioGroup. inflate builds the tree and passes its root to bind, and bind can also take an
 * existing tree. bind resolves the ids in alphabetical order of id name and constructs the holder
 * only when every one is found. The holder neither reads nor sets any view state; it only stores
 * the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;

public final class PilotIconComponentBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to ConstraintLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView border;

  /**
   * borderCard and imageCard are the only CardViews. The generic lookup casts to CardView at
   * assignment, so a different view class under either id throws ClassCastException.
   */
  @NonNull
  public final CardView borderCard;

  /**
   * femaleRadio, maleRadio and genderRadioGroup are each found by their own id; bind does not
   * check that the buttons belong to the group.
   */
  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final CardView imageCard;

  /**
   * The twelve level fields are all ImageViews and all required. A layout lacking any of them,
   * whether its id starts level_body, level_man or level_woman, fails to bind.
   */
  @NonNull
  public final ImageView levelBody1;

  @NonNull
  public final ImageView levelBodyArm1;

  @NonNull
  public final ImageView levelBodyArm2;

  @NonNull
  public final ImageView levelBodyCorpo;

  @NonNull
  public final ImageView levelBodyDecorazione;

  @NonNull
  public final ImageView levelBodyVisiera;

  @NonNull
  public final ImageView levelManBase;

  @NonNull
  public final ImageView levelManFace;

  @NonNull
  public final ImageView levelManHair;

  @NonNull
  public final ImageView levelWomanBase;

  @NonNull
  public final ImageView levelWomanFace;

  @NonNull
  public final ImageView levelWomanHair;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final ImageView pilotBackground;

  /**
   * Takes twenty positional arguments in field order, and the call at the end of bind must keep
   * that order. The fourteen ImageViews sit close together, and any two could be swapped without a
   * compile error.
   */
  public PilotIconComponentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView border,
      @NonNull CardView borderCard, @NonNull RadioButton femaleRadio,
      @NonNull RadioGroup genderRadioGroup, @NonNull CardView imageCard,
      @NonNull ImageView levelBody1, @NonNull ImageView levelBodyArm1,
      @NonNull ImageView levelBodyArm2, @NonNull ImageView levelBodyCorpo,
      @NonNull ImageView levelBodyDecorazione, @NonNull ImageView levelBodyVisiera,
      @NonNull ImageView levelManBase, @NonNull ImageView levelManFace,
      @NonNull ImageView levelManHair, @NonNull ImageView levelWomanBase,
      @NonNull ImageView levelWomanFace, @NonNull ImageView levelWomanHair,
      @NonNull RadioButton maleRadio, @NonNull ImageView pilotBackground) {
    this.rootView = rootView;
    this.border = border;
    this.borderCard = borderCard;
    this.femaleRadio = femaleRadio;
    this.genderRadioGroup = genderRadioGroup;
    this.imageCard = imageCard;
    this.levelBody1 = levelBody1;
    this.levelBodyArm1 = levelBodyArm1;
    this.levelBodyArm2 = levelBodyArm2;
    this.levelBodyCorpo = levelBodyCorpo;
    this.levelBodyDecorazione = levelBodyDecorazione;
    this.levelBodyVisiera = levelBodyVisiera;
    this.levelManBase = levelManBase;
    this.levelManFace = levelManFace;
    this.levelManHair = levelManHair;
    this.levelWomanBase = levelWomanBase;
    this.levelWomanFace = levelWomanFace;
    this.levelWomanHair = levelWomanHair;
    this.maleRadio = maleRadio;
    this.pilotBackground = pilotBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilotIconComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilotIconComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, if given, only supplies layout parameters, and
    // attaching follows below only when asked.
    View root = inflater.inflate(R.layout.pilot_icon_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilotIconComponentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is rewritten before each lookup so that after a break it holds the view that was null.
    // For example, with border and border_card found but female_radio absent, the message ends in
    // ":id/female_radio", and none of the level ids are looked up.
    missingId: {
      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border_card;
      CardView borderCard = ViewBindings.findChildViewById(rootView, id);
      if (borderCard == null) {
        break missingId;
      }

      id = R.id.female_radio;
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.gender_radio_group;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // The twelve level lookups follow the field order. When several are absent, the one earliest
      // here is named, such as level_body_1 before level_man_base.
      id = R.id.level_body_1;
      ImageView levelBody1 = ViewBindings.findChildViewById(rootView, id);
      if (levelBody1 == null) {
        break missingId;
      }

      id = R.id.level_body_arm1;
      ImageView levelBodyArm1 = ViewBindings.findChildViewById(rootView, id);
      if (levelBodyArm1 == null) {
        break missingId;
      }

      id = R.id.level_body_arm2;
      ImageView levelBodyArm2 = ViewBindings.findChildViewById(rootView, id);
      if (levelBodyArm2 == null) {
        break missingId;
      }

      id = R.id.level_body_corpo;
      ImageView levelBodyCorpo = ViewBindings.findChildViewById(rootView, id);
      if (levelBodyCorpo == null) {
        break missingId;
      }

      id = R.id.level_body_decorazione;
      ImageView levelBodyDecorazione = ViewBindings.findChildViewById(rootView, id);
      if (levelBodyDecorazione == null) {
        break missingId;
      }

      id = R.id.level_body_visiera;
      ImageView levelBodyVisiera = ViewBindings.findChildViewById(rootView, id);
      if (levelBodyVisiera == null) {
        break missingId;
      }

      id = R.id.level_man_base;
      ImageView levelManBase = ViewBindings.findChildViewById(rootView, id);
      if (levelManBase == null) {
        break missingId;
      }

      id = R.id.level_man_face;
      ImageView levelManFace = ViewBindings.findChildViewById(rootView, id);
      if (levelManFace == null) {
        break missingId;
      }

      id = R.id.level_man_hair;
      ImageView levelManHair = ViewBindings.findChildViewById(rootView, id);
      if (levelManHair == null) {
        break missingId;
      }

      id = R.id.level_woman_base;
      ImageView levelWomanBase = ViewBindings.findChildViewById(rootView, id);
      if (levelWomanBase == null) {
        break missingId;
      }

      id = R.id.level_woman_face;
      ImageView levelWomanFace = ViewBindings.findChildViewById(rootView, id);
      if (levelWomanFace == null) {
        break missingId;
      }

      id = R.id.level_woman_hair;
      ImageView levelWomanHair = ViewBindings.findChildViewById(rootView, id);
      if (levelWomanHair == null) {
        break missingId;
      }

      id = R.id.male_radio;
      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.pilot_background;
      ImageView pilotBackground = ViewBindings.findChildViewById(rootView, id);
      if (pilotBackground == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; arguments follow the constructor's order.
      return new PilotIconComponentBinding((ConstraintLayout) rootView, border, borderCard,
          femaleRadio, genderRadioGroup, imageCard, levelBody1, levelBodyArm1, levelBodyArm2,
          levelBodyCorpo, levelBodyDecorazione, levelBodyVisiera, levelManBase, levelManFace,
          levelManHair, levelWomanBase, levelWomanFace, levelWomanHair, maleRadio, pilotBackground);
    }
    // Only a break reaches here; getResourceName gives the id's package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
