/*
 * Binds the views of layout activity_live_event: a back image, a title text and a WebView under a
 * ConstraintLayout root. bind finds the three children by id and takes the root itself as toolbar,
 * so toolbar and rootView hold the same view. Both inflate overloads finish in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aloiadavide.fonefantasy.R;

public final class LiveEventBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final WebView webView;

  public LiveEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView titleTv, @NonNull ConstraintLayout toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form hands the caller a detached root, which must be added to a container
    // before it can appear on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEventBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) aj.b_2.p(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) aj.b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // toolbar is the cast root rather than a lookup, so no toolbar id is checked and only
      // back_iv, title_tv and webView can be reported missing.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.webView;
      WebView webView = (WebView) aj.b_2.p(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LiveEventBinding((ConstraintLayout) rootView, backIv, titleTv, toolbar, webView);
    }
    // For example, with back_iv and title_tv present but webView absent, id is R.id.webView and
    // the message ends with its package:id/webView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
