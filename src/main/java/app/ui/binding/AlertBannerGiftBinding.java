/*
 * Gives typed access to the views of layout alert_banner_gift. Both inflate overloads inflate the
 * layout unattached and pass its root to bind. bind finds the banner text, the inner quiz_banner
 * layout and the close image by id, then hands them to the constructor together with the root cast
 * to ConstraintLayout. The root must therefore be a ConstraintLayout, and a missing child ends the
 * call with an exception instead of a binding.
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

import com.aloiadavide.fonefantasy.R;

public final class AlertBannerGiftBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final ConstraintLayout quizBanner;

  @NonNull
  public final ImageView quizCloseIv;

  public AlertBannerGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bannerText,
      @NonNull ConstraintLayout quizBanner, @NonNull ImageView quizCloseIv) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.quizBanner = quizBanner;
    this.quizCloseIv = quizCloseIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBannerGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBannerGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_banner_gift, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null; bind still
      // receives the inflated root, not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBannerGiftBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.banner_text;
      TextView bannerText = (TextView) aj.b_2.p(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.quiz_banner;
      ConstraintLayout quizBanner = (ConstraintLayout) aj.b_2.p(rootView, id);
      if (quizBanner == null) {
        break missingId;
      }

      id = R.id.quiz_close_iv;
      ImageView quizCloseIv = (ImageView) aj.b_2.p(rootView, id);
      if (quizCloseIv == null) {
        break missingId;
      }

      return new AlertBannerGiftBinding((ConstraintLayout) rootView, bannerText, quizBanner,
          quizCloseIv);
    }
    // id still holds the last id tried, e.g. R.id.quiz_banner when banner_text was found but
    // quiz_banner was not, and getResourceName turns it into a package:id/quiz_banner style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
