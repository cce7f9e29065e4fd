/*
 * Binds a layout that combines an included sub-layout, bound through BottomSheetLayoutBinding,
 * with back and close controls, a code text, copy, link and QR containers and images, a title, a
 * description and a plain View. Both inflate overloads end in bind. bind resolves 18 child ids in
 * a fixed order and throws a NullPointerException naming the first one that is absent. Unlike a
 * plain field lookup, the sub-layout is turned into its own binding object before construction.
 * The root is cast to ConstraintLayout only when the instance is built.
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

import androidx.viewbinding.ViewBinding;

public final class ShareEvriBexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Holds a nested binding rather than a view, so the sub-layout's own children are reached
   * through it.
   */
  @NonNull
  public final BottomSheetLayoutBinding bottomSheetLayoutId;

  @NonNull
  public final ConstraintLayout clipboardCl;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView iconLink;

  @NonNull
  public final ImageView iconQr;

  @NonNull
  public final TextView idOtherwise;

  @NonNull
  public final ConstraintLayout linkContainer;

  @NonNull
  public final ConstraintLayout qrCodeContainer;

  @NonNull
  public final ConstraintLayout qrContainer;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final ImageView shareLogo;

  @NonNull
  public final TextView titleTv;

  /**
   * Kept as a plain View, and bind applies no cast to it, so any view type under this id is
   * accepted.
   */
  @NonNull
  public final View transaprent;

  /**
   * Stores the references without any checks. Only bind ensures that none of them is null.
   */
  public ShareEvriBexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull BottomSheetLayoutBinding bottomSheetLayoutId,
      @NonNull ConstraintLayout clipboardCl, @NonNull Button closeBtn,
      @NonNull ImageView closeIv, @NonNull TextView code, @NonNull ImageView copyIv,
      @NonNull TextView descriptionTv, @NonNull ImageView iconLink, @NonNull ImageView iconQr,
      @NonNull TextView idOtherwise, @NonNull ConstraintLayout linkContainer,
      @NonNull ConstraintLayout qrCodeContainer, @NonNull ConstraintLayout qrContainer,
      @NonNull ImageView qrIv, @NonNull ImageView shareLogo, @NonNull TextView titleTv,
      @NonNull View transaprent) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomSheetLayoutId = bottomSheetLayoutId;
    this.clipboardCl = clipboardCl;
    this.closeBtn = closeBtn;
    this.closeIv = closeIv;
    this.code = code;
    this.copyIv = copyIv;
    this.descriptionTv = descriptionTv;
    this.iconLink = iconLink;
    this.iconQr = iconQr;
    this.idOtherwise = idOtherwise;
    this.linkContainer = linkContainer;
    this.qrCodeContainer = qrCodeContainer;
    this.qrContainer = qrContainer;
    this.qrIv = qrIv;
    this.shareLogo = shareLogo;
    this.titleTv = titleTv;
    this.transaprent = transaprent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareEvriBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareEvriBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters while the call still
    // returns the inflated view, so bind works on the layout's own root.
    View root = inflater.inflate(R.layout.activity_share_bring_a_friend, parent, false);
    // With attachToParent true and a null parent, parent.addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareEvriBexBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) b_2.p(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout_id;
      // Fetched as a plain View because it is handed on to BottomSheetLayoutBinding.bind instead
      // of being stored directly.
      View bottomSheetLayoutId = b_2.p(rootView, id);
      if (bottomSheetLayoutId == null) {
        break missingId;
      }
      // Runs only after the null check above, so it never receives null from here. Anything it
      // throws leaves this method before any later id is checked.
      BottomSheetLayoutBinding bindingBottomSheetLayoutId = BottomSheetLayoutBinding.bind(bottomSheetLayoutId);

      id = R.id.clipboard_cl;
      ConstraintLayout clipboardCl = (ConstraintLayout) b_2.p(rootView, id);
      if (clipboardCl == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = (Button) b_2.p(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) b_2.p(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = (TextView) b_2.p(rootView, id);
      if (code == null) {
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

      id = R.id.id_otherwise;
      TextView idOtherwise = (TextView) b_2.p(rootView, id);
      if (idOtherwise == null) {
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

      id = R.id.share_logo;
      ImageView shareLogo = (ImageView) b_2.p(rootView, id);
      if (shareLogo == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The id is used exactly as spelled and must match the layout's id of the same spelling.
      id = R.id.transaprent;
      View transaprent = b_2.p(rootView, id);
      if (transaprent == null) {
        break missingId;
      }

      // The root is cast only here, after all 18 lookups. A root that is not a ConstraintLayout
      // therefore surfaces as ClassCastException only when every child is present.
      return new ShareEvriBexBinding((ConstraintLayout) rootView, backIv,
          bindingBottomSheetLayoutId, clipboardCl, closeBtn, closeIv, code, copyIv, descriptionTv,
          iconLink, iconQr, idOtherwise, linkContainer, qrCodeContainer, qrContainer, qrIv,
          shareLogo, titleTv, transaprent);
    }
    // Example: if qr_container is absent, id still holds R.id.qr_container and the message ends
    // with its name in package:id/qr_container form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
