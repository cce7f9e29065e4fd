/*
 * Binds the fragment_ranking layout, whose root must be a ConstraintLayout, to 44 typed fields: 43
 * views and one nested BottomSheetLayoutBinding for the included bottom sheet. inflate creates the
 * view tree and passes its root to bind. bind looks up the children one at a time in a fixed order
 * and builds the nested sheet binding along the way. A missing id stops the lookups and leads to a
 * NullPointerException naming that id. When every lookup succeeds, all references go to the
 * constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.teamicon.TeamIconComponent;

/**
 * Every field is public and final, so a caller reads views directly and none of them can be
 * swapped after bind returns.
 */
public final class FragmentRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView arrowNextIv;

  @NonNull
  public final ImageView arrowPreviousIv;

  @NonNull
  public final ConstraintLayout bottomSheetButton;

  /**
   * Holds a binding object, not a view: callers reach the sheet's children through it, for example
   * bottomSheetLayoutId.bottomsheetShareTitle, and its root through getRoot.
   */
  @NonNull
  public final BottomSheetLayoutBinding bottomSheetLayoutId;

  @NonNull
  public final CardView containerBottom;

  /**
   * The same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout containerParent;

  @NonNull
  public final ConstraintLayout containerPodium;

  @NonNull
  public final NestedScrollView containerSv;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final ImageView gradientNextIv;

  @NonNull
  public final ImageView gradientPrevIv;

  /**
   * A LottieAnimationView, looked up and cast like the plain Android views.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ConstraintLayout myPositionClassificationCl;

  @NonNull
  public final TextView myPositionTv;

  @NonNull
  public final TextView nextPointsTv;

  @NonNull
  public final ConstraintLayout nextPositionClassificationCl;

  @NonNull
  public final TextView nextPositionTv;

  @NonNull
  public final TeamIconComponent nextTeamImageIv;

  @NonNull
  public final TextView nextTeamTv;

  @NonNull
  public final ConstraintLayout notStartedContainer;

  @NonNull
  public final TextView notStartedTv;

  @NonNull
  public final ImageView podium;

  @NonNull
  public final TextView podiumFirstNameTv;

  @NonNull
  public final TextView podiumFirstPointsTv;

  @NonNull
  public final TextView podiumSecondNameTv;

  @NonNull
  public final TextView podiumSecondPointsTv;

  @NonNull
  public final TextView podiumThirdNameTv;

  @NonNull
  public final TextView podiumThirdPointsTv;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final TextView previousPointsTv;

  @NonNull
  public final ConstraintLayout previousPositionClassificationCl;

  @NonNull
  public final TextView previousPositionTv;

  @NonNull
  public final TeamIconComponent previousTeamImageIv;

  @NonNull
  public final TextView previousTeamTv;

  @NonNull
  public final TextView selectGp;

  @NonNull
  public final TeamIconComponent teamImageFirst;

  @NonNull
  public final TeamIconComponent teamImageIv;

  @NonNull
  public final TeamIconComponent teamImageSecond;

  @NonNull
  public final TeamIconComponent teamImageThird;

  @NonNull
  public final TextView teamNameTv;

  @NonNull
  public final TextView titleTv;

  public FragmentRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView arrowNextIv, @NonNull ImageView arrowPreviousIv,
      @NonNull ConstraintLayout bottomSheetButton,
      @NonNull BottomSheetLayoutBinding bottomSheetLayoutId, @NonNull CardView containerBottom,
      @NonNull ConstraintLayout containerParent, @NonNull ConstraintLayout containerPodium,
      @NonNull NestedScrollView containerSv, @NonNull ImageView giftIv, @NonNull TextView giftTv,
      @NonNull ImageView gradientNextIv, @NonNull ImageView gradientPrevIv,
      @NonNull LottieAnimationView lottieAnimation,
      @NonNull ConstraintLayout myPositionClassificationCl, @NonNull TextView myPositionTv,
      @NonNull TextView nextPointsTv, @NonNull ConstraintLayout nextPositionClassificationCl,
      @NonNull TextView nextPositionTv, @NonNull TeamIconComponent nextTeamImageIv,
      @NonNull TextView nextTeamTv, @NonNull ConstraintLayout notStartedContainer,
      @NonNull TextView notStartedTv, @NonNull ImageView podium,
      @NonNull TextView podiumFirstNameTv, @NonNull TextView podiumFirstPointsTv,
      @NonNull TextView podiumSecondNameTv, @NonNull TextView podiumSecondPointsTv,
      @NonNull TextView podiumThirdNameTv, @NonNull TextView podiumThirdPointsTv,
      @NonNull TextView pointsTv, @NonNull TextView previousPointsTv,
      @NonNull ConstraintLayout previousPositionClassificationCl,
      @NonNull TextView previousPositionTv, @NonNull TeamIconComponent previousTeamImageIv,
      @NonNull TextView previousTeamTv, @NonNull TextView selectGp,
      @NonNull TeamIconComponent teamImageFirst, @NonNull TeamIconComponent teamImageIv,
      @NonNull TeamIconComponent teamImageSecond, @NonNull TeamIconComponent teamImageThird,
      @NonNull TextView teamNameTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.arrowNextIv = arrowNextIv;
    this.arrowPreviousIv = arrowPreviousIv;
    this.bottomSheetButton = bottomSheetButton;
    // Stores the nested binding that bind built from the included view, so the sheet's children
    // were already verified when this constructor runs.
    this.bottomSheetLayoutId = bottomSheetLayoutId;
    this.containerBottom = containerBottom;
    this.containerParent = containerParent;
    this.containerPodium = containerPodium;
    this.containerSv = containerSv;
    this.giftIv = giftIv;
    this.giftTv = giftTv;
    this.gradientNextIv = gradientNextIv;
    this.gradientPrevIv = gradientPrevIv;
    this.lottieAnimation = lottieAnimation;
    this.myPositionClassificationCl = myPositionClassificationCl;
    this.myPositionTv = myPositionTv;
    this.nextPointsTv = nextPointsTv;
    this.nextPositionClassificationCl = nextPositionClassificationCl;
    this.nextPositionTv = nextPositionTv;
    this.nextTeamImageIv = nextTeamImageIv;
    this.nextTeamTv = nextTeamTv;
    this.notStartedContainer = notStartedContainer;
    this.notStartedTv = notStartedTv;
    this.podium = podium;
    this.podiumFirstNameTv = podiumFirstNameTv;
    this.podiumFirstPointsTv = podiumFirstPointsTv;
    this.podiumSecondNameTv = podiumSecondNameTv;
    this.podiumSecondPointsTv = podiumSecondPointsTv;
    this.podiumThirdNameTv = podiumThirdNameTv;
    this.podiumThirdPointsTv = podiumThirdPointsTv;
    this.pointsTv = pointsTv;
    this.previousPointsTv = previousPointsTv;
    this.previousPositionClassificationCl = previousPositionClassificationCl;
    this.previousPositionTv = previousPositionTv;
    this.previousTeamImageIv = previousTeamImageIv;
    this.previousTeamTv = previousTeamTv;
    this.selectGp = selectGp;
    this.teamImageFirst = teamImageFirst;
    this.teamImageIv = teamImageIv;
    this.teamImageSecond = teamImageSecond;
    this.teamImageThird = teamImageThird;
    this.teamNameTv = teamNameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is the same object held in containerParent.
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the layout is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout's own root; when a parent is
    // given it still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return; id keeps the last id
    // assigned, and that is the one reported after the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so if both arrow_iv and
      // title_tv were absent, only arrow_iv would be named.
      id = R.id.arrow_iv;
      // findChildViewById is generic, so its result is cast to the declared type of the variable;
      // a view of another class under this id would throw ClassCastException here rather than
      // returning null.
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.arrow_next_iv;
      ImageView arrowNextIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowNextIv == null) {
        break missingId;
      }

      id = R.id.arrow_previous_iv;
      ImageView arrowPreviousIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowPreviousIv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_button;
      ConstraintLayout bottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout_id;
      // Looked up as a plain View because it is the root of the included sheet layout and is
      // handed to that layout's own bind.
      View bottomSheetLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutId == null) {
        break missingId;
      }
      // BottomSheetLayoutBinding.bind does its own lookups, and its NullPointerException is not
      // caught here, so a missing sheet child is reported with the sheet's id, such as
      // bottomsheet_share_title, not with any id of this layout. It also casts the included root
      // to CoordinatorLayout.
      BottomSheetLayoutBinding binding_bottomSheetLayoutId = BottomSheetLayoutBinding.bind(bottomSheetLayoutId);

      id = R.id.container_bottom;
      CardView containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself is used, so this step can never be the one
      // reported as missing. A root that is not a ConstraintLayout throws ClassCastException here,
      // after the first six lookups have already succeeded.
      ConstraintLayout containerParent = (ConstraintLayout) rootView;

      id = R.id.container_podium;
      ConstraintLayout containerPodium = ViewBindings.findChildViewById(rootView, id);
      if (containerPodium == null) {
        break missingId;
      }

      id = R.id.container_sv;
      NestedScrollView containerSv = ViewBindings.findChildViewById(rootView, id);
      if (containerSv == null) {
        break missingId;
      }

      id = R.id.gift_iv;
      ImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.gift_tv;
      TextView giftTv = ViewBindings.findChildViewById(rootView, id);
      if (giftTv == null) {
        break missingId;
      }

      id = R.id.gradient_next_iv;
      ImageView gradientNextIv = ViewBindings.findChildViewById(rootView, id);
      if (gradientNextIv == null) {
        break missingId;
      }

      id = R.id.gradient_prev_iv;
      ImageView gradientPrevIv = ViewBindings.findChildViewById(rootView, id);
      if (gradientPrevIv == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      // Typed lookups work the same for library views; the declared type here decides the cast.
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.my_position_classification_cl;
      ConstraintLayout myPositionClassificationCl = ViewBindings.findChildViewById(rootView, id);
      if (myPositionClassificationCl == null) {
        break missingId;
      }

      id = R.id.my_position_tv;
      TextView myPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (myPositionTv == null) {
        break missingId;
      }

      id = R.id.next_points_tv;
      TextView nextPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (nextPointsTv == null) {
        break missingId;
      }

      id = R.id.next_position_classification_cl;
      ConstraintLayout nextPositionClassificationCl = ViewBindings.findChildViewById(rootView, id);
      if (nextPositionClassificationCl == null) {
        break missingId;
      }

      id = R.id.next_position_tv;
      TextView nextPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (nextPositionTv == null) {
        break missingId;
      }

      id = R.id.next_team_image_iv;
      // As with every TeamIconComponent lookup, the cast to that class happens on this assignment.
      TeamIconComponent nextTeamImageIv = ViewBindings.findChildViewById(rootView, id);
      if (nextTeamImageIv == null) {
        break missingId;
      }

      id = R.id.next_team_tv;
      TextView nextTeamTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTeamTv == null) {
        break missingId;
      }

      id = R.id.not_started_container;
      ConstraintLayout notStartedContainer = ViewBindings.findChildViewById(rootView, id);
      if (notStartedContainer == null) {
        break missingId;
      }

      id = R.id.not_started_tv;
      TextView notStartedTv = ViewBindings.findChildViewById(rootView, id);
      if (notStartedTv == null) {
        break missingId;
      }

      // The id and the field share the name podium, unlike most ids here, which end in a type
      // suffix such as _tv or _iv.
      id = R.id.podium;
      ImageView podium = ViewBindings.findChildViewById(rootView, id);
      if (podium == null) {
        break missingId;
      }

      id = R.id.podium_first_name_tv;
      TextView podiumFirstNameTv = ViewBindings.findChildViewById(rootView, id);
      if (podiumFirstNameTv == null) {
        break missingId;
      }

      id = R.id.podium_first_points_tv;
      TextView podiumFirstPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (podiumFirstPointsTv == null) {
        break missingId;
      }

      id = R.id.podium_second_name_tv;
      TextView podiumSecondNameTv = ViewBindings.findChildViewById(rootView, id);
      if (podiumSecondNameTv == null) {
        break missingId;
      }

      id = R.id.podium_second_points_tv;
      TextView podiumSecondPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (podiumSecondPointsTv == null) {
        break missingId;
      }

      id = R.id.podium_third_name_tv;
      TextView podiumThirdNameTv = ViewBindings.findChildViewById(rootView, id);
      if (podiumThirdNameTv == null) {
        break missingId;
      }

      id = R.id.podium_third_points_tv;
      TextView podiumThirdPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (podiumThirdPointsTv == null) {
        break missingId;
      }

      id = R.id.points_tv;
      TextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.previous_points_tv;
      TextView previousPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (previousPointsTv == null) {
        break missingId;
      }

      id = R.id.previous_position_classification_cl;
      ConstraintLayout previousPositionClassificationCl = ViewBindings.findChildViewById(rootView, id);
      if (previousPositionClassificationCl == null) {
        break missingId;
      }

      id = R.id.previous_position_tv;
      TextView previousPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (previousPositionTv == null) {
        break missingId;
      }

      id = R.id.previous_team_image_iv;
      TeamIconComponent previousTeamImageIv = ViewBindings.findChildViewById(rootView, id);
      if (previousTeamImageIv == null) {
        break missingId;
      }

      id = R.id.previous_team_tv;
      TextView previousTeamTv = ViewBindings.findChildViewById(rootView, id);
      if (previousTeamTv == null) {
        break missingId;
      }

      id = R.id.select_gp;
      TextView selectGp = ViewBindings.findChildViewById(rootView, id);
      if (selectGp == null) {
        break missingId;
      }

      id = R.id.team_image_first;
      TeamIconComponent teamImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (teamImageFirst == null) {
        break missingId;
      }

      // teamImageIv follows the alphabetical order of the lookups and sits between the first and
      // second podium team icons.
      id = R.id.team_image_iv;
      TeamIconComponent teamImageIv = ViewBindings.findChildViewById(rootView, id);
      if (teamImageIv == null) {
        break missingId;
      }

      id = R.id.team_image_second;
      TeamIconComponent teamImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (teamImageSecond == null) {
        break missingId;
      }

      id = R.id.team_image_third;
      TeamIconComponent teamImageThird = ViewBindings.findChildViewById(rootView, id);
      if (teamImageThird == null) {
        break missingId;
      }

      id = R.id.team_name_tv;
      TextView teamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTv == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 42 searched children and the nested
      // sheet binding were found.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast once more for the first parameter and is the same object as
      // containerParent, so the constructor receives the root twice.
      return new FragmentRankingBinding((ConstraintLayout) rootView, arrowIv, arrowNextIv,
          arrowPreviousIv, bottomSheetButton, binding_bottomSheetLayoutId, containerBottom,
          containerParent, containerPodium, containerSv, giftIv, giftTv, gradientNextIv,
          gradientPrevIv, lottieAnimation, myPositionClassificationCl, myPositionTv, nextPointsTv,
          nextPositionClassificationCl, nextPositionTv, nextTeamImageIv, nextTeamTv,
          notStartedContainer, notStartedTv, podium, podiumFirstNameTv, podiumFirstPointsTv,
          podiumSecondNameTv, podiumSecondPointsTv, podiumThirdNameTv, podiumThirdPointsTv, pointsTv,
          previousPointsTv, previousPositionClassificationCl, previousPositionTv, previousTeamImageIv,
          previousTeamTv, selectGp, teamImageFirst, teamImageIv, teamImageSecond, teamImageThird,
          teamNameTv, titleTv);
    }
    // getResourceName turns the failing id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a more specific type, is what callers of bind and inflate see
    // for any missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
