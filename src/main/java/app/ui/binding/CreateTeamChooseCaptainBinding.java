/*
 * Binds the captain-choice layout to typed fields: a NestedScrollView root holding five pilot
 * images, two text views and a continue button. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required child in a fixed order. It either returns a binding whose fields are all set or
 * throws an exception naming the first view it could not find.
 */
package app.ui.binding;

import util.ViewUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import com.aloiadavide.fonefantasy.R;

public final class CreateTeamChooseCaptainBinding implements ViewBinding {
  /**
   * bind casts the view it is given to NestedScrollView, so a layout whose top view is any other
   * type fails there with a ClassCastException.
   */
  public final NestedScrollView rootView;

  public final TextView captainDescriptionTv;

  public final Button continueBtn;

  public final ImageView fifthPilot;

  public final ImageView firstPilot;

  public final ImageView fourthPilot;

  public final ImageView secondPilot;

  public final TextView selectedCaptainTv;

  public final ImageView thirdPilot;

  /**
   * Stores the views as passed, without null checks; only bind makes sure every field is present.
   */
  public CreateTeamChooseCaptainBinding(NestedScrollView rootView,
      TextView captainDescriptionTv, Button continueBtn,
      ImageView fifthPilot, ImageView firstPilot, ImageView fourthPilot,
      ImageView secondPilot, TextView selectedCaptainTv,
      ImageView thirdPilot) {
    this.rootView = rootView;
    this.captainDescriptionTv = captainDescriptionTv;
    this.continueBtn = continueBtn;
    this.fifthPilot = fifthPilot;
    this.firstPilot = firstPilot;
    this.fourthPilot = fourthPilot;
    this.secondPilot = secondPilot;
    this.selectedCaptainTv = selectedCaptainTv;
    this.thirdPilot = thirdPilot;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static CreateTeamChooseCaptainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateTeamChooseCaptainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToParent is false, so the parent only informs the root's
    // layout parameters. Attachment is done by hand on the next lines, so the method returns the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_create_team_choose_captain, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateTeamChooseCaptainBinding bind(View rootView) {
    int id;
    // Each step writes its resource id into id before the lookup. When a lookup returns null and
    // breaks out of this labelled block, id still names the missing view, and the code after the
    // block reports it.
    missingId: {
      id = R.id.captain_description_Tv;
      TextView captainDescriptionTv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (captainDescriptionTv == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = (Button) ViewUtils.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.fifth_pilot;
      ImageView fifthPilot = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (fifthPilot == null) {
        break missingId;
      }

      id = R.id.first_pilot;
      ImageView firstPilot = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (firstPilot == null) {
        break missingId;
      }

      id = R.id.fourth_pilot;
      ImageView fourthPilot = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (fourthPilot == null) {
        break missingId;
      }

      id = R.id.second_pilot;
      ImageView secondPilot = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (secondPilot == null) {
        break missingId;
      }

      id = R.id.selected_captain_tv;
      TextView selectedCaptainTv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (selectedCaptainTv == null) {
        break missingId;
      }

      id = R.id.third_pilot;
      ImageView thirdPilot = (ImageView) ViewUtils.findChildViewById(rootView, id);
      if (thirdPilot == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new CreateTeamChooseCaptainBinding((NestedScrollView) rootView, captainDescriptionTv,
          continueBtn, fifthPilot, firstPilot, fourthPilot, secondPilot, selectedCaptainTv,
          thirdPilot);
    }
    // Example: if first_pilot is absent, the first three lookups succeed and id is left at
    // R.id.first_pilot. The message is then "Missing required view with ID: " followed by the
    // resource name in package:id/first_pilot form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
