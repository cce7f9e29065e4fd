/*
 * Binds the views of layout activity_guess_podium: two image views, a FragmentContainerView and a
 * title text view under a ConstraintLayout root. inflate builds the hierarchy unattached and
 * defers to bind. bind resolves each child by id in a fixed order and returns a binding only when
 * all four were found. The FragmentContainerView field is named navHostFragmentJalvoVia but is
 * looked up under R.id.nav_host_fragment_guess_podium.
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
import androidx.fragment.app.FragmentContainerView;

import com.aloiadavide.fonefantasy.R;

public final class JalvoViaBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FragmentContainerView navHostFragmentJalvoVia;

  @NonNull
  public final TextView titleTv;

  public JalvoViaBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView closeIv, @NonNull FragmentContainerView navHostFragmentJalvoVia,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.closeIv = closeIv;
    this.navHostFragmentJalvoVia = navHostFragmentJalvoVia;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalvoViaBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form gives the root no layout params from a parent and leaves it detached, so
    // the caller has to add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalvoViaBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guess_podium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalvoViaBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.back_iv;
      // The order of lookups decides which id is reported when several children are absent: with
      // both back_iv and title_tv missing, back_iv is named because its break comes first.
      ImageView backIv = (ImageView) aj.b_2.p(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) aj.b_2.p(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_guess_podium;
      FragmentContainerView navHostFragmentJalvoVia =
          (FragmentContainerView) aj.b_2.p(rootView, id);
      if (navHostFragmentJalvoVia == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) aj.b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of another type throws
      // ClassCastException here rather than at the first lookup.
      return new JalvoViaBinding2((ConstraintLayout) rootView, backIv, closeIv,
          navHostFragmentJalvoVia, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
