/*
 * Binds a layout made of three numbered price slots (a button, card, description text, image and
 * progress bar for each of 1 to 3), three numbered circle images with matching texts, and title,
 * description, close, share and container views. Both inflate overloads end in bind. bind resolves
 * 28 child ids in a fixed order and throws on the first one that is absent. Otherwise it passes
 * every view, plus the root twice, to the constructor. The root must be a ConstraintLayout and is
 * kept as both rootView and constraintLayout.
 */
package app.ui.binding;

import aj.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aloiadavide.fonefantasy.R;
import com.google.android.material.card.MaterialCardView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import androidx.viewbinding.ViewBinding;

public final class EvriBexBinding implements ViewBinding {
  /**
   * Same object as constraintLayout, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final Button buttonMoreDetails;

  /**
   * Each numbered field comes from its own id and is checked on its own in bind. A layout must
   * therefore define all three members of every numbered group, or binding fails at the first
   * missing one.
   */
  @NonNull
  public final Button buttonPrice1;

  @NonNull
  public final Button buttonPrice2;

  @NonNull
  public final Button buttonPrice3;

  @NonNull
  public final MaterialCardView cardPrice1;

  @NonNull
  public final MaterialCardView cardPrice2;

  @NonNull
  public final MaterialCardView cardPrice3;

  /**
   * Paired with textCircle1 to textCircle3 only by suffix, since bind looks up every circle and
   * text independently.
   */
  @NonNull
  public final ImageView circle1;

  @NonNull
  public final ImageView circle2;

  @NonNull
  public final ImageView circle3;

  @NonNull
  public final ImageView closeIv;

  /**
   * The root itself, not a child lookup. It is never compared against the 28 looked-up views.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView price1Description;

  @NonNull
  public final ImageView price1Iv;

  @NonNull
  public final TextView price2Description;

  @NonNull
  public final ImageView price2Iv;

  @NonNull
  public final TextView price3Description;

  @NonNull
  public final ImageView price3Iv;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * Declared as TextView, so the share_btn view may be any TextView subclass, a Button included,
   * and still pass the cast in bind.
   */
  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final TextView textCircle1;

  @NonNull
  public final TextView textCircle2;

  @NonNull
  public final TextView textCircle3;

  @NonNull
  public final TextView title;

  /**
   * The top_container view must be a RoundRectView or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundRectView topContainer;

  /**
   * Stores the views as given without any checks. Only bind guarantees that none of them is null,
   * so callers who use this constructor directly get no such check and must pass the root twice
   * themselves.
   */
  public EvriBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyContainer, @NonNull Button buttonMoreDetails,
      @NonNull Button buttonPrice1, @NonNull Button buttonPrice2, @NonNull Button buttonPrice3,
      @NonNull MaterialCardView cardPrice1, @NonNull MaterialCardView cardPrice2,
      @NonNull MaterialCardView cardPrice3, @NonNull ImageView circle1, @NonNull ImageView circle2,
      @NonNull ImageView circle3, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView description,
      @NonNull TextView price1Description, @NonNull ImageView price1Iv,
      @NonNull TextView price2Description, @NonNull ImageView price2Iv,
      @NonNull TextView price3Description, @NonNull ImageView price3Iv,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull TextView shareBtn,
      @NonNull TextView textCircle1, @NonNull TextView textCircle2, @NonNull TextView textCircle3,
      @NonNull TextView title, @NonNull RoundRectView topContainer) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.buttonMoreDetails = buttonMoreDetails;
    this.buttonPrice1 = buttonPrice1;
    this.buttonPrice2 = buttonPrice2;
    this.buttonPrice3 = buttonPrice3;
    this.cardPrice1 = cardPrice1;
    this.cardPrice2 = cardPrice2;
    this.cardPrice3 = cardPrice3;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.closeIv = closeIv;
    this.constraintLayout = constraintLayout;
    this.description = description;
    this.price1Description = price1Description;
    this.price1Iv = price1Iv;
    this.price2Description = price2Description;
    this.price2Iv = price2Iv;
    this.price3Description = price3Description;
    this.price3Iv = price3Iv;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.shareBtn = shareBtn;
    this.textCircle1 = textCircle1;
    this.textCircle2 = textCircle2;
    this.textCircle3 = textCircle3;
    this.title = title;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvriBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvriBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters while the call still
    // returns the inflated view, so bind works on the layout's own root.
    View root = inflater.inflate(R.layout.activity_bring_a_friend, parent, false);
    // With attachToParent true and a null parent, parent.addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvriBexBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first absent id. Example: if only text_circle2 is
    // missing, the first 24 lookups succeed, the 25th breaks out, and title and top_container are
    // never looked up.
    missingId: {
      id = R.id.body_container;
      ConstraintLayout bodyContainer = (ConstraintLayout) b_2.p(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.button_more_details;
      Button buttonMoreDetails = (Button) b_2.p(rootView, id);
      if (buttonMoreDetails == null) {
        break missingId;
      }

      id = R.id.button_price1;
      Button buttonPrice1 = (Button) b_2.p(rootView, id);
      if (buttonPrice1 == null) {
        break missingId;
      }

      id = R.id.button_price2;
      Button buttonPrice2 = (Button) b_2.p(rootView, id);
      if (buttonPrice2 == null) {
        break missingId;
      }

      id = R.id.button_price3;
      Button buttonPrice3 = (Button) b_2.p(rootView, id);
      if (buttonPrice3 == null) {
        break missingId;
      }

      id = R.id.card_price1;
      MaterialCardView cardPrice1 = (MaterialCardView) b_2.p(rootView, id);
      if (cardPrice1 == null) {
        break missingId;
      }

      id = R.id.card_price2;
      MaterialCardView cardPrice2 = (MaterialCardView) b_2.p(rootView, id);
      if (cardPrice2 == null) {
        break missingId;
      }

      id = R.id.card_price3;
      MaterialCardView cardPrice3 = (MaterialCardView) b_2.p(rootView, id);
      if (cardPrice3 == null) {
        break missingId;
      }

      id = R.id.circle1;
      ImageView circle1 = (ImageView) b_2.p(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      ImageView circle2 = (ImageView) b_2.p(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      ImageView circle3 = (ImageView) b_2.p(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) b_2.p(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The root is cast without a lookup or a null check. A root of another type is reported as
      // ClassCastException only if the first 12 ids were all present; otherwise the missing id is
      // reported instead.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = (TextView) b_2.p(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.price1_description;
      TextView price1Description = (TextView) b_2.p(rootView, id);
      if (price1Description == null) {
        break missingId;
      }

      id = R.id.price1_iv;
      ImageView price1Iv = (ImageView) b_2.p(rootView, id);
      if (price1Iv == null) {
        break missingId;
      }

      id = R.id.price2_description;
      TextView price2Description = (TextView) b_2.p(rootView, id);
      if (price2Description == null) {
        break missingId;
      }

      id = R.id.price2_iv;
      ImageView price2Iv = (ImageView) b_2.p(rootView, id);
      if (price2Iv == null) {
        break missingId;
      }

      id = R.id.price3_description;
      TextView price3Description = (TextView) b_2.p(rootView, id);
      if (price3Description == null) {
        break missingId;
      }

      id = R.id.price3_iv;
      ImageView price3Iv = (ImageView) b_2.p(rootView, id);
      if (price3Iv == null) {
        break missingId;
      }

      // The id names mix styles here (progressBar1 beside price1_iv), and each must match the
      // layout's id exactly.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = (ProgressBar) b_2.p(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = (ProgressBar) b_2.p(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = (ProgressBar) b_2.p(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.share_btn;
      TextView shareBtn = (TextView) b_2.p(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.text_circle1;
      TextView textCircle1 = (TextView) b_2.p(rootView, id);
      if (textCircle1 == null) {
        break missingId;
      }

      id = R.id.text_circle2;
      TextView textCircle2 = (TextView) b_2.p(rootView, id);
      if (textCircle2 == null) {
        break missingId;
      }

      id = R.id.text_circle3;
      TextView textCircle3 = (TextView) b_2.p(rootView, id);
      if (textCircle3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) b_2.p(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_container;
      RoundRectView topContainer = (RoundRectView) b_2.p(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // constraintLayout appears as both the first and the fourteenth argument, filling rootView
      // and the constraintLayout field with one object.
      return new EvriBexBinding(constraintLayout, bodyContainer, buttonMoreDetails,
          buttonPrice1, buttonPrice2, buttonPrice3, cardPrice1, cardPrice2, cardPrice3, circle1,
          circle2, circle3, closeIv, constraintLayout, description, price1Description, price1Iv,
          price2Description, price2Iv, price3Description, price3Iv, progressBar1, progressBar2,
          progressBar3, shareBtn, textCircle1, textCircle2, textCircle3, title, topContainer);
    }
    // id still holds the value of the lookup that failed, so the message names that view in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
