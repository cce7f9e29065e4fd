/*
 * Connects the activity_ranking_classification layout to typed fields. inflate builds the view
 * tree, and bind finds the back image, search view, list and title by id. bind checks each lookup
 * in turn and stops at the first missing view with a NullPointerException naming it, so a binding
 * is returned only when every required view exists.
 */
package app.ui.binding;

import views.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aloiadavide.fonefantasy.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityRankingClassificationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backIv;

  public final SearchView finderSv;

  public final ConstraintLayout parentCl;

  public final RecyclerView itemsContainerRv;

  public final TextView titleTv;

  public ActivityRankingClassificationBinding(ConstraintLayout rootView,
      ImageView backIv, SearchView finderSv,
      RecyclerView itemsContainerRv, ConstraintLayout parentCl,
      TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.finderSv = finderSv;
    this.parentCl = parentCl;
    this.itemsContainerRv = itemsContainerRv;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRankingClassificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRankingClassificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the parent's layout parameters apply without
    // adding the view. The view is added only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ranking_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRankingClassificationBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the missing
      // view. For example, a layout without back_iv ends in an error naming back_iv.
      id = R.id.back_iv;
      ImageView backIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.finder_sv;
      SearchView finderSv = (SearchView) ViewFinder.findChildViewById(rootView, id);
      if (finderSv == null) {
        break missingId;
      }

      id = R.id.itemsContainerRv;
      RecyclerView itemsContainerRv = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (itemsContainerRv == null) {
        break missingId;
      }

      // parentCl is not looked up: it is the root itself, so rootView and parentCl refer to the
      // same layout. A root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout parentCl = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityRankingClassificationBinding((ConstraintLayout) rootView, backIv, finderSv,
          itemsContainerRv, parentCl, titleTv);
    }
    // Turns the remembered id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
