/*
 * Binds the views of layout fragment_league_insert_code: a description text, a label text, an
 * EditText under name_et and a subscribe button. They sit inside a ConstraintLayout root that is
 * also stored as container. Both inflate paths produce an unattached root and defer to bind. bind
 * checks the four children in order and throws a NullPointerException naming the first one not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aloiadavide.fonefantasy.R;

public final class LeagueInsertCodeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionTv;

  /**
   * labelEt is typed and cast as TextView, so any TextView subclass under label_et passes, and
   * code using it gets only TextView methods.
   */
  @NonNull
  public final TextView labelEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final Button subscribeBtn;

  public LeagueInsertCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView descriptionTv,
      @NonNull TextView labelEt, @NonNull EditText nameEt, @NonNull Button subscribeBtn) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionTv = descriptionTv;
    this.labelEt = labelEt;
    this.nameEt = nameEt;
    this.subscribeBtn = subscribeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueInsertCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueInsertCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_league_insert_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueInsertCodeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // container is the root cast directly rather than a found child, so it adds no lookup and no
      // id to report; a non-ConstraintLayout root throws ClassCastException here, before
      // description_tv is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) aj.b_2.p(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.label_et;
      TextView labelEt = (TextView) aj.b_2.p(rootView, id);
      if (labelEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = (EditText) aj.b_2.p(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      Button subscribeBtn = (Button) aj.b_2.p(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      // The first two arguments come from casts of the same rootView, so rootView and container
      // end up as one object.
      return new LeagueInsertCodeBinding((ConstraintLayout) rootView, container, descriptionTv,
          labelEt, nameEt, subscribeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
