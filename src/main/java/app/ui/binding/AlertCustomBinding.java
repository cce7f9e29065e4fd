/*
 * Binds the alert_custom_layout layout to typed references: two buttons, a close icon, title and
 * body text, a LeagueComponent and a logo image. inflate creates the tree from the layout resource
 * and passes its root to bind. bind looks up the seven children in alphabetical id order and
 * either returns a binding holding them or throws, naming the first id not found.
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

import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.league.LeagueComponent;
import androidx.viewbinding.ViewBinding;

public final class AlertCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView descriptionBodyTv;

  @NonNull
  public final TextView descriptionTitleTv;

  /**
   * Typed as the app's LeagueComponent, so the cast in bind throws ClassCastException if the
   * layout declares another view type under league_iv.
   */
  @NonNull
  public final LeagueComponent leagueIv;

  @NonNull
  public final ImageView logoIv;

  /**
   * Plain field assignment with no checks; bind supplies the views in this parameter order once
   * each one is known to be non-null.
   */
  public AlertCustomBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageView closeIv, @NonNull Button continueBtn, @NonNull TextView descriptionBodyTv,
      @NonNull TextView descriptionTitleTv, @NonNull LeagueComponent leagueIv,
      @NonNull ImageView logoIv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.continueBtn = continueBtn;
    this.descriptionBodyTv = descriptionBodyTv;
    this.descriptionTitleTv = descriptionTitleTv;
    this.leagueIv = leagueIv;
    this.logoIv = logoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and calling addView afterwards keeps the return value equal
   * to the inflated root, which bind needs. With attachToRoot true the inflater would return the
   * parent instead.
   */
  @NonNull
  public static AlertCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_custom_layout, parent, false);
    if (attachToParent) {
      // Reached only with a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCustomBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out and reports the id of the missing view.
    int id;
    // A null from any lookup jumps to the throw below, with id still set to that lookup's id. For
    // example, a layout lacking continue_btn reports continue_btn after cancel_btn and close_iv
    // were found, and the remaining four are never looked up.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = (Button) b_2.p(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) b_2.p(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = (Button) b_2.p(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.description_body_tv;
      TextView descriptionBodyTv = (TextView) b_2.p(rootView, id);
      if (descriptionBodyTv == null) {
        break missingId;
      }

      id = R.id.description_title_tv;
      TextView descriptionTitleTv = (TextView) b_2.p(rootView, id);
      if (descriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.league_iv;
      LeagueComponent leagueIv = (LeagueComponent) b_2.p(rootView, id);
      if (leagueIv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = (ImageView) b_2.p(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all seven children were found.
      return new AlertCustomBinding((ConstraintLayout) rootView, cancelBtn, closeIv, continueBtn,
          descriptionBodyTv, descriptionTitleTv, leagueIv, logoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
