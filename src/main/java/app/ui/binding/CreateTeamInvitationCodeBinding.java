/*
 * Connects the fragment_create_team_invitation_code layout to typed fields for two buttons, a code
 * input, a top container and four text views. inflate builds the view tree and passes it to bind.
 * bind looks up the views in a fixed order and returns a binding only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import views.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aloiadavide.fonefantasy.R;

import androidx.viewbinding.ViewBinding;

public final class CreateTeamInvitationCodeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button buttonSkip;

  public final Button buttonVerifyCode;

  public final ConstraintLayout containerTop;

  public final EditText codeEt;

  public final TextView descriptionTv;

  public final TextView enterCodeTitleTv;

  public final ConstraintLayout root;

  public final TextView qrcodeTv;

  public final TextView titleTv;

  public CreateTeamInvitationCodeBinding(ConstraintLayout rootView,
      Button buttonSkip, Button buttonVerifyCode,
      EditText codeEt, ConstraintLayout containerTop,
      TextView descriptionTv, TextView enterCodeTitleTv,
      TextView qrcodeTv, ConstraintLayout root,
      TextView titleTv) {
    this.rootView = rootView;
    this.buttonSkip = buttonSkip;
    this.buttonVerifyCode = buttonVerifyCode;
    this.codeEt = codeEt;
    this.containerTop = containerTop;
    this.descriptionTv = descriptionTv;
    this.enterCodeTitleTv = enterCodeTitleTv;
    this.qrcodeTv = qrcodeTv;
    this.root = root;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CreateTeamInvitationCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateTeamInvitationCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent still supplies layout parameters. The view is
    // added to the parent afterwards only when attachToParent is true, and a null parent is
    // allowed only when it is false, as in the one-argument inflate.
    View root = inflater.inflate(R.layout.fragment_create_team_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateTeamInvitationCodeBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a break leaves id pointing at the missing
      // view. If both code_et and title_tv are absent, the error names code_et because it is
      // checked first.
      id = R.id.button_skip;
      Button buttonSkip = (Button) ViewFinder.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.button_verify_code;
      Button buttonVerifyCode = (Button) ViewFinder.findChildViewById(rootView, id);
      if (buttonVerifyCode == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      // containerTop must be a ConstraintLayout; any other view type found under this id fails the
      // cast.
      id = R.id.containerTop;
      ConstraintLayout containerTop = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.enter_code_title_tv;
      TextView enterCodeTitleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (enterCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.qrcode_tv;
      TextView qrcodeTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (qrcodeTv == null) {
        break missingId;
      }

      // root is the inflated root itself rather than a looked-up child, so the fields root and
      // rootView always hold the same object.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // title_tv is checked last. A layout that has every other view but lacks this one still
      // fails, after all earlier lookups have succeeded.
      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Several arguments share a type, such as the two Buttons and the four TextViews. Swapping
      // two of them here would compile but bind the fields to the wrong views.
      return new CreateTeamInvitationCodeBinding((ConstraintLayout) rootView, buttonSkip,
          buttonVerifyCode, codeEt, containerTop, descriptionTv, enterCodeTitleTv, qrcodeTv,
          root, titleTv);
    }
    // Turns the remembered id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
