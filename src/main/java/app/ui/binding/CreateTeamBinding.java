/*
 * Wraps the create-team screen layout in typed, non-null view fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds each required child in a fixed order
 * and casts it, then builds the binding, or throws a NullPointerException naming the first absent
 * child. The two background fields stay plain Views, so any widget type under those ids is
 * accepted.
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

public final class CreateTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Declared as a plain View and taken from bind without a cast, so the layout may use any view
   * type for dark_background, and the same holds for light_background below.
   */
  @NonNull
  public final View darkBackground;

  @NonNull
  public final View lightBackground;

  @NonNull
  public final TextView titleTv;

  public CreateTeamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView closeIv, @NonNull View darkBackground, @NonNull View lightBackground,
      @NonNull TextView titleTv) {
    this.root = rootView;
    this.backIv = backIv;
    this.closeIv = closeIv;
    this.darkBackground = darkBackground;
    this.lightBackground = lightBackground;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout params, but the root joins it only
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // The block is left either by the return at its end or by a break when the result of b_2.p is
    // null, so reaching the code after it always means a missing child.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) b_2.p(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) b_2.p(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dark_background;
      View darkBackground = b_2.p(rootView, id);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.light_background;
      View lightBackground = b_2.p(rootView, id);
      if (lightBackground == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CreateTeamBinding((ConstraintLayout) rootView, backIv, closeIv, darkBackground,
          lightBackground, titleTv);
    }
    // getResourceName turns the int id into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
