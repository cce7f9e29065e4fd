/*
 * Wraps the share-league screen layout in typed, non-null fields, binding the root and eighteen
 * named children. inflate builds the tree and passes its root to bind. bind looks up each child in
 * a fixed order, casts it, and passes all of them to the constructor. It throws a
 * NullPointerException naming the first absent child. The bottom_sheet_layout_id child is not
 * stored directly. Its view goes to BottomSheetLayoutBinding.bind, and that nested binding is what
 * the field holds, so callers reach the sheet's own children through it.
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

public final class ShareLeagueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backIv;

  /**
   * Holds the nested binding built from the view under bottom_sheet_layout_id, not that view
   * itself.
   */
  @NonNull
  public final BottomSheetLayoutBinding bottomSheetLayoutId;

  @NonNull
  public final ConstraintLayout clipboardCl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final Button exitLeague;

  @NonNull
  public final ImageView iconLink;

  @NonNull
  public final ImageView iconQr;

  @NonNull
  public final TextView idLeagueTv;

  @NonNull
  public final TextView idOtherwise;

  /**
   * A LeagueComponent view, so the layout must declare this class under league_component, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final LeagueComponent leagueComponent;

  @NonNull
  public final ConstraintLayout linkContainer;

  @NonNull
  public final ConstraintLayout qrCodeContainer;

  @NonNull
  public final ConstraintLayout qrContainer;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Plain View taken from bind without a cast, so any view type under the transaprent id is
   * accepted.
   */
  @NonNull
  public final View transaprent;

  /**
   * The parameter order must match the argument order in bind, because most parameters share a
   * type; swapping two ImageViews or two TextViews would still compile but would fill the wrong
   * fields.
   */
  public ShareLeagueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull BottomSheetLayoutBinding bottomSheetLayoutId,
      @NonNull ConstraintLayout clipboardCl, @NonNull ImageView closeIv, @NonNull ImageView copyIv,
      @NonNull TextView descriptionTv, @NonNull Button exitLeague, @NonNull ImageView iconLink,
      @NonNull ImageView iconQr, @NonNull TextView idLeagueTv, @NonNull TextView idOtherwise,
      @NonNull LeagueComponent leagueComponent, @NonNull ConstraintLayout linkContainer,
      @NonNull ConstraintLayout qrCodeContainer, @NonNull ConstraintLayout qrContainer,
      @NonNull ImageView qrIv, @NonNull TextView titleTv, @NonNull View transaprent) {
    this.root = rootView;
    this.backIv = backIv;
    this.bottomSheetLayoutId = bottomSheetLayoutId;
    this.clipboardCl = clipboardCl;
    this.closeIv = closeIv;
    this.copyIv = copyIv;
    this.descriptionTv = descriptionTv;
    this.exitLeague = exitLeague;
    this.iconLink = iconLink;
    this.iconQr = iconQr;
    this.idLeagueTv = idLeagueTv;
    this.idOtherwise = idOtherwise;
    this.leagueComponent = leagueComponent;
    this.linkContainer = linkContainer;
    this.qrCodeContainer = qrCodeContainer;
    this.qrContainer = qrContainer;
    this.qrIv = qrIv;
    this.titleTv = titleTv;
    this.transaprent = transaprent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the root is added to the parent only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLeagueBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // Seventeen ids are checked, in order from back_iv to transaprent. A break leaves id at the
    // failing value, which the code after the block turns into a name.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) b_2.p(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout_id;
      // Fetched as a plain View because its only use is as the input to the nested bind below.
      View bottomSheetLayoutId = b_2.p(rootView, id);
      if (bottomSheetLayoutId == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing clipboard_cl or any later id.
      BottomSheetLayoutBinding bottomSheetBinding = BottomSheetLayoutBinding.bind(bottomSheetLayoutId);

      id = R.id.clipboard_cl;
      ConstraintLayout clipboardCl = (ConstraintLayout) b_2.p(rootView, id);
      if (clipboardCl == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) b_2.p(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      ImageView copyIv = (ImageView) b_2.p(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) b_2.p(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.exit_league;
      Button exitLeague = (Button) b_2.p(rootView, id);
      if (exitLeague == null) {
        break missingId;
      }

      id = R.id.icon_link;
      ImageView iconLink = (ImageView) b_2.p(rootView, id);
      if (iconLink == null) {
        break missingId;
      }

      id = R.id.icon_qr;
      ImageView iconQr = (ImageView) b_2.p(rootView, id);
      if (iconQr == null) {
        break missingId;
      }

      id = R.id.id_league_tv;
      TextView idLeagueTv = (TextView) b_2.p(rootView, id);
      if (idLeagueTv == null) {
        break missingId;
      }

      id = R.id.id_otherwise;
      TextView idOtherwise = (TextView) b_2.p(rootView, id);
      if (idOtherwise == null) {
        break missingId;
      }

      id = R.id.league_component;
      // The result is cast to the project's own view class, so a plain view under this id fails
      // with ClassCastException rather than the missing-view error.
      LeagueComponent leagueComponent = (LeagueComponent) b_2.p(rootView, id);
      if (leagueComponent == null) {
        break missingId;
      }

      id = R.id.link_container;
      ConstraintLayout linkContainer = (ConstraintLayout) b_2.p(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.qr_code_container;
      ConstraintLayout qrCodeContainer = (ConstraintLayout) b_2.p(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.qr_container;
      ConstraintLayout qrContainer = (ConstraintLayout) b_2.p(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.qrIv;
      ImageView qrIv = (ImageView) b_2.p(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.transaprent;
      View transaprent = b_2.p(rootView, id);
      if (transaprent == null) {
        break missingId;
      }

      // This point is reached only after every lookup returns non-null, so each constructor
      // argument meets its NonNull mark; rootView must still be a ConstraintLayout for the cast.
      return new ShareLeagueBinding((ConstraintLayout) rootView, backIv, bottomSheetBinding, clipboardCl,
          closeIv, copyIv, descriptionTv, exitLeague, iconLink, iconQr, idLeagueTv, idOtherwise,
          leagueComponent, linkContainer, qrCodeContainer, qrContainer, qrIv, titleTv, transaprent);
    }
    // getResourceName gives a readable package:type/name string for the int id, used in the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
