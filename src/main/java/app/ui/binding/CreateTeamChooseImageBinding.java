/*
 * Binds the team-image step layout to typed fields: a ConstraintLayout root with a continue
 * button, three text views and a TeamIconComponent. Both inflate overloads inflate the layout
 * without attaching it and hand the root to bind. bind finds each child in turn and either returns
 * a fully populated binding or throws, naming the first id that is absent.
 */
package app.ui.binding;

import util.ViewUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.teamicon.TeamIconComponent;

public final class CreateTeamChooseImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button continueBtn;

  public final TextView customizeIcon;

  public final TextView descriptionTv;

  public final TextView privacyTv;

  /**
   * bind casts the looked-up view to this component class, so the layout must declare
   * profile_iv_custom as TeamIconComponent or a subclass of it.
   */
  public final TeamIconComponent profileIvCustom;

  public CreateTeamChooseImageBinding(ConstraintLayout rootView,
      Button continueBtn, TextView customizeIcon, TextView descriptionTv,
      TextView privacyTv, TeamIconComponent profileIvCustom) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.customizeIcon = customizeIcon;
    this.descriptionTv = descriptionTv;
    this.privacyTv = privacyTv;
    this.profileIvCustom = profileIvCustom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CreateTeamChooseImageBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static CreateTeamChooseImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_team_choose_image, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateTeamChooseImageBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves the id of the
    // missing view for the error message below.
    missingId: {
      id = R.id.continue_btn;
      Button continueBtn = (Button) ViewUtils.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.customize_icon;
      TextView customizeIcon = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (customizeIcon == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.profile_iv_custom;
      TeamIconComponent profileIvCustom =
          (TeamIconComponent) ViewUtils.findChildViewById(rootView, id);
      if (profileIvCustom == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new CreateTeamChooseImageBinding((ConstraintLayout) rootView, continueBtn,
          customizeIcon, descriptionTv, privacyTv, profileIvCustom);
    }
    // Example: if privacy_tv is absent, continue_btn, customize_icon and description_tv are found,
    // and the break leaves id at R.id.privacy_tv. The thrown message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
