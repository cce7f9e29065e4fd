/*
 * Binds the views of the QR-scan layout for creating a team into typed fields. Both inflate
 * overloads end in bind, and bind can also take a root inflated elsewhere. bind looks up each
 * required child by id and throws NullPointerException naming the first one it cannot find. The
 * root must be a ConstraintLayout, and it serves as both rootView and containerCl.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class CreateTeamQrScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Scanner view from the barcode library; it is the first id bind checks, so a layout without it
   * fails before any other lookup is tried.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScannerView;

  @NonNull
  public final ImageView bottomBg;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final TextView insertManuallyTv;

  public CreateTeamQrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScannerView, @NonNull ImageView bottomBg,
      @NonNull ConstraintLayout containerCl, @NonNull ImageView headerBg,
      @NonNull TextView insertManuallyTv) {
    this.rootView = rootView;
    this.barcodeScannerView = barcodeScannerView;
    this.bottomBg = bottomBg;
    this.containerCl = containerCl;
    this.headerBg = headerBg;
    this.insertManuallyTv = insertManuallyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTeamQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTeamQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not the parent;
    // attaching is done by hand below. If attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_create_team_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTeamQrScanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.barcodeScannerView;
      DecoratedBarcodeView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // No lookup happens here, so this step never takes the missing-id path; a root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout containerCl = (ConstraintLayout) rootView;

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.insert_manually_tv;
      TextView insertManuallyTv = ViewBindings.findChildViewById(rootView, id);
      if (insertManuallyTv == null) {
        break missingId;
      }

      return new CreateTeamQrScanBinding((ConstraintLayout) rootView, barcodeScannerView, bottomBg,
          containerCl, headerBg, insertManuallyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
