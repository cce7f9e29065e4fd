/*
 * Binds the fragment_profile layout to typed references: a nested binding for the bottom sheet, a
 * card container, two guidelines, a RecyclerView, premium and wallet rows and a TeamIconComponent.
 * inflate builds the view tree and passes its root to bind. bind finds each required child by id,
 * turns the bottom sheet view into a BottomSheetLayoutBinding at once, and throws with the name of
 * the first id not found. Otherwise it builds the binding from the root, the nested binding and
 * thirteen views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.teamicon.TeamIconComponent;
import androidx.viewbinding.ViewBinding;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the result of BottomSheetLayoutBinding.bind applied to the view under
   * bottom_sheet_layout_id, not that view itself.
   */
  @NonNull
  public final BottomSheetLayoutBinding bottomSheetLayoutId;

  @NonNull
  public final CardView containerTop;

  @NonNull
  public final TextView descriptionTv;

  /**
   * Guidelines are views in the tree, so they are looked up and held like any other child, and a
   * layout without one fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineWallet;

  @NonNull
  public final RecyclerView itemsContainerRv;

  @NonNull
  public final ConstraintLayout premiumContainer;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final TextView premiumText;

  /**
   * The app's own view class; the cast in bind requires the view under profile_iv_custom to be of
   * this type.
   */
  @NonNull
  public final TeamIconComponent profileIvCustom;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout walletContainer;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final TextView walletText;

  public FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetLayoutBinding bottomSheetLayoutId, @NonNull CardView containerTop,
      @NonNull TextView descriptionTv, @NonNull Guideline guideline,
      @NonNull Guideline guidelineWallet, @NonNull RecyclerView itemsContainerRv,
      @NonNull ConstraintLayout premiumContainer, @NonNull ImageView premiumIcon,
      @NonNull TextView premiumText, @NonNull TeamIconComponent profileIvCustom,
      @NonNull TextView titleTv, @NonNull ConstraintLayout walletContainer,
      @NonNull ImageView walletIcon, @NonNull TextView walletText) {
    this.rootView = rootView;
    this.bottomSheetLayoutId = bottomSheetLayoutId;
    this.containerTop = containerTop;
    this.descriptionTv = descriptionTv;
    this.guideline = guideline;
    this.guidelineWallet = guidelineWallet;
    this.itemsContainerRv = itemsContainerRv;
    this.premiumContainer = premiumContainer;
    this.premiumIcon = premiumIcon;
    this.premiumText = premiumText;
    this.profileIvCustom = profileIvCustom;
    this.titleTv = titleTv;
    this.walletContainer = walletContainer;
    this.walletIcon = walletIcon;
    this.walletText = walletText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, and a bind failure leaves the inflated
    // root already added to it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out and reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_layout_id;
      // Kept as a plain View with no cast, because it only serves as the input to the nested bind
      // below.
      View bottomSheetLayoutId = b_2.p(rootView, id);
      if (bottomSheetLayoutId == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so whatever
      // BottomSheetLayoutBinding.bind does with that subtree happens before container_top and the
      // later ids are checked.
      BottomSheetLayoutBinding binding_bottomSheetLayoutId = BottomSheetLayoutBinding.bind(bottomSheetLayoutId);

      // From here the lookups go on in alphabetical id order. If guideline_wallet and wallet_text
      // are both absent, the error names guideline_wallet and nothing after it is looked up.
      id = R.id.container_top;
      CardView containerTop = (CardView) b_2.p(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) b_2.p(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) b_2.p(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_wallet;
      Guideline guidelineWallet = (Guideline) b_2.p(rootView, id);
      if (guidelineWallet == null) {
        break missingId;
      }

      id = R.id.itemsContainerRv;
      RecyclerView itemsContainerRv = (RecyclerView) b_2.p(rootView, id);
      if (itemsContainerRv == null) {
        break missingId;
      }

      id = R.id.premium_container;
      ConstraintLayout premiumContainer = (ConstraintLayout) b_2.p(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      ImageView premiumIcon = (ImageView) b_2.p(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.premium_text;
      TextView premiumText = (TextView) b_2.p(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.profile_iv_custom;
      TeamIconComponent profileIvCustom = (TeamIconComponent) b_2.p(rootView, id);
      if (profileIvCustom == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wallet_container;
      ConstraintLayout walletContainer = (ConstraintLayout) b_2.p(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.id.wallet_icon;
      ImageView walletIcon = (ImageView) b_2.p(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.wallet_text;
      TextView walletText = (TextView) b_2.p(rootView, id);
      if (walletText == null) {
        break missingId;
      }

      // The nested binding is passed in the bottom sheet's place; the root is cast to
      // ConstraintLayout only here, after every child was found.
      return new FragmentProfileBinding((ConstraintLayout) rootView, binding_bottomSheetLayoutId,
          containerTop, descriptionTv, guideline, guidelineWallet, itemsContainerRv,
          premiumContainer, premiumIcon, premiumText, profileIvCustom, titleTv, walletContainer,
          walletIcon, walletText);
    }
    // Reached from any failed lookup in this method, with id naming that lookup; the bottom sheet
    // is reported here only when its own root view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
