/*
 * Binds the views of layout activity_league_detail_ranking: a back image, a RecyclerView, a share
 * button and a title text view under a ConstraintLayout root. bind looks up the four children by
 * id in order and also exposes the root a second time as parentCl. Both inflate overloads go
 * through bind, so a binding returned from either has every field resolved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aloiadavide.fonefantasy.R;

public final class LeagueDetailRankingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView itemsContainerRv;

  @NonNull
  public final ConstraintLayout parentCl;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final TextView titleTv;

  public LeagueDetailRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull RecyclerView itemsContainerRv, @NonNull ConstraintLayout parentCl,
      @NonNull Button shareBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.itemsContainerRv = itemsContainerRv;
    this.parentCl = parentCl;
    this.shareBtn = shareBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueDetailRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueDetailRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_league_detail_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueDetailRankingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) aj.b_2.p(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // R.id.itemsContainerRv is a camelCase id among snake_case ones, so renaming it in the
      // layout means changing this reference too.
      id = R.id.itemsContainerRv;
      RecyclerView itemsContainerRv = (RecyclerView) aj.b_2.p(rootView, id);
      if (itemsContainerRv == null) {
        break missingId;
      }

      // parentCl is not looked up: it is the root itself, taken between two lookups without
      // touching id, so it can never trigger the missing-view exception.
      ConstraintLayout parentCl = (ConstraintLayout) rootView;

      id = R.id.share_btn;
      Button shareBtn = (Button) aj.b_2.p(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) aj.b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // parentCl and the first argument are the same view, which the constructor stores in both
      // rootView and parentCl.
      return new LeagueDetailRankingBinding((ConstraintLayout) rootView, backIv, itemsContainerRv,
          parentCl, shareBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
