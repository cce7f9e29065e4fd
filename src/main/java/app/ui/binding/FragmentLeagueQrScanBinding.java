/*
 * Binds the fragment_league_qr_scan layout to typed references for a barcode scanner view, two
 * background images, a text view and the root container. inflate builds the tree and passes it to
 * bind, which looks up four children by id and throws with the name of the first one not found.
 * The container field gets no lookup: bind sets it to the root itself.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentLeagueQrScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The cast in bind requires the view under barcodeScannerView to be a DecoratedBarcodeView from
   * the journeyapps barcode scanner library.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScannerView;

  @NonNull
  public final ImageView bottomBg;

  /**
   * Holds the same object as rootView, since bind assigns the cast root here instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final TextView insertManuallyTv;

  public FragmentLeagueQrScanBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLeagueQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_league_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueQrScanBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out and reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.barcodeScannerView;
      DecoratedBarcodeView barcodeScannerView = (DecoratedBarcodeView) b_2.p(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      ImageView bottomBg = (ImageView) b_2.p(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes containerCl, so this step cannot break and id
      // stays at bottom_bg. Its cast throws ClassCastException for a non-ConstraintLayout root
      // before header_bg is even looked up.
      ConstraintLayout containerCl = (ConstraintLayout) rootView;

      id = R.id.header_bg;
      ImageView headerBg = (ImageView) b_2.p(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.insert_manually_tv;
      TextView insertManuallyTv = (TextView) b_2.p(rootView, id);
      if (insertManuallyTv == null) {
        break missingId;
      }

      // rootView and containerCl are passed as the same object, so the binding's first and fourth
      // fields are identical.
      return new FragmentLeagueQrScanBinding((ConstraintLayout) rootView, barcodeScannerView,
          bottomBg, containerCl, headerBg, insertManuallyTv);
    }
    // Only the four looked-up ids can reach here; containerCl never causes this error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
