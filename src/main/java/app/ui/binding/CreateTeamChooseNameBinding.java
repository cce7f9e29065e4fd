/*
 * Binds the team-name step layout to typed fields: a continue button, a name EditText and four
 * text views, two of which are error labels for the name. A binding is created through the inflate
 * overloads or directly through bind. bind checks six children in a fixed order and throws for the
 * first one it cannot find, so a binding returned by bind never holds a null field.
 */
package app.ui.binding;

import util.ViewUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.aloiadavide.fonefantasy.R;

public final class CreateTeamChooseNameBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button continueBtn;

  public final TextView descriptionTv;

  public final EditText nameEt;

  /**
   * The binding exposes the two error labels as separate fields and sets no visibility or text on
   * either of them.
   */
  public final TextView teamNameErrorTv;

  public final TextView teamNameNotAvailabeErrorTv;

  public final TextView teamNameTv;

  /**
   * Assigns the views as given, with no checks; the non-null guarantee comes only from bind.
   */
  public CreateTeamChooseNameBinding(ConstraintLayout rootView,
      Button continueBtn, TextView descriptionTv, EditText nameEt,
      TextView teamNameErrorTv, TextView teamNameNotAvailabeErrorTv,
      TextView teamNameTv) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.descriptionTv = descriptionTv;
    this.nameEt = nameEt;
    this.teamNameErrorTv = teamNameErrorTv;
    this.teamNameNotAvailabeErrorTv = teamNameNotAvailabeErrorTv;
    this.teamNameTv = teamNameTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CreateTeamChooseNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateTeamChooseNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked for attachment, then adds the
    // root by hand below. The value returned is therefore the inflated root, not the parent.
    // parent must be non-null when attachment is requested.
    View root = inflater.inflate(R.layout.fragment_create_team_choose_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateTeamChooseNameBinding bind(View rootView) {
    int id;
    // The labelled block gives every missing view a single exit. Because id is set before each
    // lookup, it identifies the failed view once control leaves the block.
    missingId: {
      id = R.id.continue_btn;
      Button continueBtn = (Button) ViewUtils.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.name_et;
      // Cast to EditText; if name_et is declared as another view type, this fails with a
      // ClassCastException rather than the missing-view exception.
      EditText nameEt = (EditText) ViewUtils.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.team_name_error_tv;
      TextView teamNameErrorTv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (teamNameErrorTv == null) {
        break missingId;
      }

      id = R.id.team_name_not_availabe_error_tv;
      TextView teamNameNotAvailabeErrorTv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (teamNameNotAvailabeErrorTv == null) {
        break missingId;
      }

      id = R.id.team_name_tv;
      TextView teamNameTv = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (teamNameTv == null) {
        break missingId;
      }

      return new CreateTeamChooseNameBinding((ConstraintLayout) rootView, continueBtn,
          descriptionTv, nameEt, teamNameErrorTv, teamNameNotAvailabeErrorTv, teamNameTv);
    }
    // Example: if team_name_tv is the only missing view, the five earlier lookups succeed and id
    // holds R.id.team_name_tv at the break. getResourceName turns it into the readable name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
