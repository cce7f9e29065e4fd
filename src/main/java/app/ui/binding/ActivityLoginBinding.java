/*
 * Turns the activity_login layout into one object that holds typed references to its views, so
 * callers don't look each view up again. inflate builds the view tree from the layout resource,
 * adds it to a parent if asked, and hands the root to bind. bind looks up each required child by
 * id and stops at the first one not found, throwing with that id's resource name. Otherwise it
 * passes every view to the constructor, and the result holds nothing but these final references.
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
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the same object bind received and cast; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appleLogo;

  /**
   * Typed as ConstraintLayout rather than Button, so the layout must declare this id on a
   * ConstraintLayout, and the same holds for the other three sign-in containers.
   */
  @NonNull
  public final ConstraintLayout appleSignInButton;

  @NonNull
  public final TextView appleText;

  @NonNull
  public final ConstraintLayout containerButton;

  @NonNull
  public final TextView description2Tv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView facebookLogo;

  @NonNull
  public final ConstraintLayout facebookSignInButton;

  @NonNull
  public final TextView facebookText;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final ConstraintLayout googleSignInButton;

  @NonNull
  public final TextView googleText;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView regulationTv;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView twitterLogo;

  @NonNull
  public final ConstraintLayout twitterSignInButton;

  @NonNull
  public final TextView twitterText;

  /**
   * Stores the references as given, with no checks. bind is the path that ensures none is null, so
   * a direct caller must supply non-null views itself, in this parameter order.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appleLogo,
      @NonNull ConstraintLayout appleSignInButton, @NonNull TextView appleText,
      @NonNull ConstraintLayout containerButton, @NonNull TextView description2Tv,
      @NonNull TextView descriptionTv, @NonNull ImageView facebookLogo,
      @NonNull ConstraintLayout facebookSignInButton, @NonNull TextView facebookText,
      @NonNull ImageView googleLogo, @NonNull ConstraintLayout googleSignInButton,
      @NonNull TextView googleText, @NonNull ImageView logoIv, @NonNull TextView regulationTv,
      @NonNull ConstraintLayout textContainer, @NonNull TextView titleTv,
      @NonNull ImageView twitterLogo, @NonNull ConstraintLayout twitterSignInButton,
      @NonNull TextView twitterText) {
    this.rootView = rootView;
    this.appleLogo = appleLogo;
    this.appleSignInButton = appleSignInButton;
    this.appleText = appleText;
    this.containerButton = containerButton;
    this.description2Tv = description2Tv;
    this.descriptionTv = descriptionTv;
    this.facebookLogo = facebookLogo;
    this.facebookSignInButton = facebookSignInButton;
    this.facebookText = facebookText;
    this.googleLogo = googleLogo;
    this.googleSignInButton = googleSignInButton;
    this.googleText = googleText;
    this.logoIv = logoIv;
    this.regulationTv = regulationTv;
    this.textContainer = textContainer;
    this.titleTv = titleTv;
    this.twitterLogo = twitterLogo;
    this.twitterSignInButton = twitterSignInButton;
    this.twitterText = twitterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout is inflated detached, so the root's layout attributes are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent, yet return the inflated root itself rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes after the root was
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries the login ids, whether it came from inflate or from an
   * existing hierarchy; it neither inflates nor attaches anything.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out and reports the id of the missing view.
    int id;
    // The labeled block gives every failed lookup one shared exit, and id always holds the id
    // tried last, which is the one reported after the block.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing only the
      // first is reported: if both apple_text and twitter_text are absent, the error names
      // apple_text and no lookup after it runs.
      id = R.id.apple_logo;
      ImageView appleLogo = (ImageView) b_2.p(rootView, id);
      if (appleLogo == null) {
        break missingId;
      }

      id = R.id.apple_sign_in_button;
      ConstraintLayout appleSignInButton = (ConstraintLayout) b_2.p(rootView, id);
      if (appleSignInButton == null) {
        break missingId;
      }

      id = R.id.apple_text;
      TextView appleText = (TextView) b_2.p(rootView, id);
      if (appleText == null) {
        break missingId;
      }

      id = R.id.container_button;
      ConstraintLayout containerButton = (ConstraintLayout) b_2.p(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.description_2_tv;
      TextView description2Tv = (TextView) b_2.p(rootView, id);
      if (description2Tv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) b_2.p(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.facebook_logo;
      ImageView facebookLogo = (ImageView) b_2.p(rootView, id);
      if (facebookLogo == null) {
        break missingId;
      }

      id = R.id.facebook_sign_in_button;
      ConstraintLayout facebookSignInButton = (ConstraintLayout) b_2.p(rootView, id);
      if (facebookSignInButton == null) {
        break missingId;
      }

      id = R.id.facebook_text;
      TextView facebookText = (TextView) b_2.p(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.google_logo;
      ImageView googleLogo = (ImageView) b_2.p(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.google_sign_in_button;
      ConstraintLayout googleSignInButton = (ConstraintLayout) b_2.p(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.google_text;
      TextView googleText = (TextView) b_2.p(rootView, id);
      if (googleText == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = (ImageView) b_2.p(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.regulation_tv;
      TextView regulationTv = (TextView) b_2.p(rootView, id);
      if (regulationTv == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = (ConstraintLayout) b_2.p(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) b_2.p(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.twitter_logo;
      ImageView twitterLogo = (ImageView) b_2.p(rootView, id);
      if (twitterLogo == null) {
        break missingId;
      }

      id = R.id.twitter_sign_in_button;
      ConstraintLayout twitterSignInButton = (ConstraintLayout) b_2.p(rootView, id);
      if (twitterSignInButton == null) {
        break missingId;
      }

      id = R.id.twitter_text;
      TextView twitterText = (TextView) b_2.p(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups returned non-null; rootView is cast only
      // here, so a root of the wrong type fails with ClassCastException after every child was
      // found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, appleLogo, appleSignInButton,
          appleText, containerButton, description2Tv, descriptionTv, facebookLogo,
          facebookSignInButton, facebookText, googleLogo, googleSignInButton, googleText, logoIv,
          regulationTv, textContainer, titleTv, twitterLogo, twitterSignInButton, twitterText);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message names the view as the layout declares it and not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
