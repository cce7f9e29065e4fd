/*
 * Binds the fragment_campaign_not_started layout to a small holder with the root and its one
 * required child, a description text view. inflate creates the tree and passes it to bind, which
 * checks for that child and fails immediately if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;

public final class CampaignNotStartedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView carouselBodyDescriptionTv;

  public CampaignNotStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carouselBodyDescriptionTv) {
    this.rootView = rootView;
    this.carouselBodyDescriptionTv = carouselBodyDescriptionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignNotStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignNotStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. It must be non-null when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_campaign_not_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignNotStartedBinding bind(@NonNull View rootView) {
    int id = R.id.carousel_body_description_tv;
    TextView carouselBodyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
    // With a single required view there is no labeled block. The missing case throws at once, and
    // the message carries the id's full resource name from getResourceName.
    if (carouselBodyDescriptionTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CampaignNotStartedBinding((ConstraintLayout) rootView, carouselBodyDescriptionTv);
  }
}
