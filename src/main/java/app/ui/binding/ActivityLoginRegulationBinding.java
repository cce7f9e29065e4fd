/*
 * Binds the activity_login_regulation layout to typed references for its close icon and
 * description text. inflate builds the tree and hands it to bind, which looks up close_iv and then
 * description_tv. It throws with the resource name of the first one not found, or else wraps the
 * root and both views.
 */
package app.ui.binding;

import aj.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aloiadavide.fonefantasy.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginRegulationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descriptionTv;

  public ActivityLoginRegulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView descriptionTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.descriptionTv = descriptionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params; attachToParent true with a null parent
   * throws at addView, and a bind failure leaves the root already added.
   */
  @NonNull
  public static ActivityLoginRegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_regulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegulationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out and reports the id of the missing view.
    int id;
    // id is set before each lookup, so the throw below names whichever view was not found; if
    // close_iv is absent, description_tv is never looked up.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = (ImageView) b_2.p(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) b_2.p(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after both children were found.
      return new ActivityLoginRegulationBinding((ConstraintLayout) rootView, closeIv,
          descriptionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
