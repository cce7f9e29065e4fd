/*
 * Holds typed references to the views of the fragment_home layout, whose root is a ScrollView.
 * inflate builds that layout and passes its root to bind; bind can also be called on a root that
 * already exists. bind looks up forty-one children by ID in a fixed order, casting each to its
 * field type, and throws on the first one it cannot find. An instance from bind therefore has no
 * null field, and it keeps no other state. Some fields are named differently from the IDs they are
 * bound to, so the ID used in bind, not the field name, decides which view a field holds.
 */
package app.ui.binding;

import util.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.garrivia.GarriviaComponent;
import com.gartalin.fantaapp.presentation.components.teamicon.TeamIconComponent;

import io.github.florent37.shapeofview.shapes.RoundRectView;


public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; bind casts it to ScrollView, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView background;

  @NonNull
  public final CardView bonusInstagramCv;

  @NonNull
  public final TextView bonusInstagramTitleTv;

  @NonNull
  public final ImageView captainIv;

  /**
   * Typed as RoundRectView even though the name ends in Cl; bind casts the view under
   * create_team_container_cl to RoundRectView, and showTeamContainerCl is handled the same way.
   */
  @NonNull
  public final RoundRectView createTeamContainerCl;

  @NonNull
  public final TextView currentFantasyPointsTv;

  /**
   * Plain View, so bind accepts any type under dark_background without a cast; lightBackground
   * works the same way.
   */
  @NonNull
  public final View darkBackground;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView descriptionTvNoTeam;

  @NonNull
  public final ConstraintLayout gpCardButton;

  @NonNull
  public final ImageView gpIcon;

  @NonNull
  public final CardView gpNextRaceCv;

  @NonNull
  public final TextView gpSubtitle2Tv;

  @NonNull
  public final TextView gpSubtitleTv;

  @NonNull
  public final TextView gpTitleTv;

  @NonNull
  public final ConstraintLayout guessCardButton;

  @NonNull
  public final ImageView guessIcon;

  /**
   * Bound from the jalvoVia_cv ID, while the subtitle and title fields below are bound from the
   * guess_podium IDs.
   */
  @NonNull
  public final CardView jalvoViaCv;

  /**
   * Holds the view with ID guess_podium_subtitle_tv, not one named after this field.
   */
  @NonNull
  public final TextView jalvoViaSubtitleTv;

  /**
   * Holds the view with ID guess_podium_title_tv.
   */
  @NonNull
  public final TextView jalvoViaTitleTv;

  @NonNull
  public final ConstraintLayout instagramContainer;

  @NonNull
  public final ImageView instagramIcon;

  /**
   * Field and ID are both spelled instragram_subtitle_tv / instragramSubtitleTv, so code using
   * this view must keep that spelling.
   */
  @NonNull
  public final TextView instragramSubtitleTv;

  @NonNull
  public final View lightBackground;

  @NonNull
  public final LottieAnimationView lottieAnimationLive;

  @NonNull
  public final ImageView partecipant1;

  @NonNull
  public final ImageView partecipant2;

  @NonNull
  public final ImageView partecipant3;

  /**
   * Bound from R.id.partecipant4, which has no underscore, unlike partecipant_1 through
   * partecipant_3.
   */
  @NonNull
  public final ImageView partecipant4;

  @NonNull
  public final ConstraintLayout quizContainer;

  @NonNull
  public final CardView quizCv;

  @NonNull
  public final ImageView quizIcon;

  @NonNull
  public final TextView quizSubtitleTv;

  @NonNull
  public final TextView remainingTimeTv;

  /**
   * A custom component type; bind casts the view under garrivia_cl to GarriviaComponent, so the
   * layout must use that class or a subclass there.
   */
  @NonNull
  public final GarriviaComponent garriviaCl;

  @NonNull
  public final RoundRectView showTeamContainerCl;

  /**
   * Also a custom component; the view under team_iv must be a TeamIconComponent.
   */
  @NonNull
  public final TeamIconComponent teamIv;

  @NonNull
  public final TextView timeToCreateTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView widgetDescriptionTv;

  /**
   * Arguments are positional and many share a type such as TextView, so a reordered call still
   * compiles but puts views in the wrong fields; bind passes them in field order, with garriviaCl
   * placed after remainingTimeTv.
   */
  public FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull ImageView arrow,
      @NonNull ImageView background, @NonNull CardView bonusInstagramCv,
      @NonNull TextView bonusInstagramTitleTv, @NonNull ImageView captainIv,
      @NonNull RoundRectView createTeamContainerCl, @NonNull TextView currentFantasyPointsTv,
      @NonNull View darkBackground, @NonNull TextView descriptionTv,
      @NonNull TextView descriptionTvNoTeam, @NonNull ConstraintLayout gpCardButton,
      @NonNull ImageView gpIcon, @NonNull CardView gpNextRaceCv, @NonNull TextView gpSubtitle2Tv,
      @NonNull TextView gpSubtitleTv, @NonNull TextView gpTitleTv,
      @NonNull ConstraintLayout guessCardButton, @NonNull ImageView guessIcon,
      @NonNull CardView jalvoViaCv, @NonNull TextView jalvoViaSubtitleTv,
      @NonNull TextView jalvoViaTitleTv, @NonNull ConstraintLayout instagramContainer,
      @NonNull ImageView instagramIcon, @NonNull TextView instragramSubtitleTv,
      @NonNull View lightBackground, @NonNull LottieAnimationView lottieAnimationLive,
      @NonNull ImageView partecipant1, @NonNull ImageView partecipant2,
      @NonNull ImageView partecipant3, @NonNull ImageView partecipant4,
      @NonNull ConstraintLayout quizContainer, @NonNull CardView quizCv, @NonNull ImageView quizIcon,
      @NonNull TextView quizSubtitleTv, @NonNull TextView remainingTimeTv,
      @NonNull GarriviaComponent garriviaCl, @NonNull RoundRectView showTeamContainerCl,
      @NonNull TeamIconComponent teamIv, @NonNull TextView timeToCreateTv, @NonNull TextView title,
      @NonNull TextView widgetDescriptionTv) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.background = background;
    this.bonusInstagramCv = bonusInstagramCv;
    this.bonusInstagramTitleTv = bonusInstagramTitleTv;
    this.captainIv = captainIv;
    this.createTeamContainerCl = createTeamContainerCl;
    this.currentFantasyPointsTv = currentFantasyPointsTv;
    this.darkBackground = darkBackground;
    this.descriptionTv = descriptionTv;
    this.descriptionTvNoTeam = descriptionTvNoTeam;
    this.gpCardButton = gpCardButton;
    this.gpIcon = gpIcon;
    this.gpNextRaceCv = gpNextRaceCv;
    this.gpSubtitle2Tv = gpSubtitle2Tv;
    this.gpSubtitleTv = gpSubtitleTv;
    this.gpTitleTv = gpTitleTv;
    this.guessCardButton = guessCardButton;
    this.guessIcon = guessIcon;
    this.jalvoViaCv = jalvoViaCv;
    this.jalvoViaSubtitleTv = jalvoViaSubtitleTv;
    this.jalvoViaTitleTv = jalvoViaTitleTv;
    this.instagramContainer = instagramContainer;
    this.instagramIcon = instagramIcon;
    this.instragramSubtitleTv = instragramSubtitleTv;
    this.lightBackground = lightBackground;
    this.lottieAnimationLive = lottieAnimationLive;
    this.partecipant1 = partecipant1;
    this.partecipant2 = partecipant2;
    this.partecipant3 = partecipant3;
    this.partecipant4 = partecipant4;
    this.quizContainer = quizContainer;
    this.quizCv = quizCv;
    this.quizIcon = quizIcon;
    this.quizSubtitleTv = quizSubtitleTv;
    this.remainingTimeTv = remainingTimeTv;
    this.garriviaCl = garriviaCl;
    this.showTeamContainerCl = showTeamContainerCl;
    this.teamIv = teamIv;
    this.timeToCreateTv = timeToCreateTv;
    this.title = title;
    this.widgetDescriptionTv = widgetDescriptionTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters and is attached
   * nowhere until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own ScrollView root rather than parent, which bind
    // then casts; parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attachment is done by hand; if attachToParent is true while parent is null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs forty-one lookups through ViewFinder, treating a null result as missing, then builds the
   * binding from the results. Each found view is cast to its field type, so a view of the wrong
   * class under a listed ID gives ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block before the return and reaches the throw, with id holding the
    // last ID tried; for example, if arrow and background exist but bonus_instagram_cv does not,
    // id is R.id.bonus_instagram_cv when the break runs.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bonus_instagram_cv;
      CardView bonusInstagramCv = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (bonusInstagramCv == null) {
        break missingId;
      }

      id = R.id.bonus_instagram_title_tv;
      TextView bonusInstagramTitleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (bonusInstagramTitleTv == null) {
        break missingId;
      }

      id = R.id.captain_iv;
      ImageView captainIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (captainIv == null) {
        break missingId;
      }

      // RoundRectView cast; a plain ConstraintLayout under this ID would fail here despite the
      // field name.
      id = R.id.create_team_container_cl;
      RoundRectView createTeamContainerCl =
          (RoundRectView) ViewFinder.findChildViewById(rootView, id);
      if (createTeamContainerCl == null) {
        break missingId;
      }

      id = R.id.current_fantasy_points_tv;
      TextView currentFantasyPointsTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (currentFantasyPointsTv == null) {
        break missingId;
      }

      id = R.id.dark_background;
      // No cast, so any view type under dark_background passes as long as it exists.
      View darkBackground = ViewFinder.findChildViewById(rootView, id);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.description_tv_no_team;
      TextView descriptionTvNoTeam = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (descriptionTvNoTeam == null) {
        break missingId;
      }

      id = R.id.gp_card_button;
      ConstraintLayout gpCardButton = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (gpCardButton == null) {
        break missingId;
      }

      id = R.id.gp_icon;
      ImageView gpIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (gpIcon == null) {
        break missingId;
      }

      id = R.id.gp_next_race_cv;
      CardView gpNextRaceCv = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (gpNextRaceCv == null) {
        break missingId;
      }

      id = R.id.gp_subtitle_2_tv;
      TextView gpSubtitle2Tv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (gpSubtitle2Tv == null) {
        break missingId;
      }

      id = R.id.gp_subtitle_tv;
      TextView gpSubtitleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (gpSubtitleTv == null) {
        break missingId;
      }

      id = R.id.gp_title_tv;
      TextView gpTitleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (gpTitleTv == null) {
        break missingId;
      }

      id = R.id.guess_card_button;
      ConstraintLayout guessCardButton =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (guessCardButton == null) {
        break missingId;
      }

      id = R.id.guess_icon;
      ImageView guessIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (guessIcon == null) {
        break missingId;
      }

      // The three lookups from here fill the jalvoVia fields, the last two from guess_podium IDs;
      // renaming either ID in the layout breaks only these lookups.
      id = R.id.jalvoVia_cv;
      CardView jalvoViaCv = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (jalvoViaCv == null) {
        break missingId;
      }

      // Subtitle view for jalvoViaSubtitleTv comes from guess_podium_subtitle_tv.
      id = R.id.guess_podium_subtitle_tv;
      TextView jalvoViaSubtitleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (jalvoViaSubtitleTv == null) {
        break missingId;
      }

      // Title view for jalvoViaTitleTv comes from guess_podium_title_tv.
      id = R.id.guess_podium_title_tv;
      TextView jalvoViaTitleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (jalvoViaTitleTv == null) {
        break missingId;
      }

      id = R.id.instagram_container;
      ConstraintLayout instagramContainer =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (instagramContainer == null) {
        break missingId;
      }

      id = R.id.instagram_icon;
      ImageView instagramIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      // ID spelled instragram_subtitle_tv, matching the field.
      id = R.id.instragram_subtitle_tv;
      TextView instragramSubtitleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (instragramSubtitleTv == null) {
        break missingId;
      }

      id = R.id.light_background;
      View lightBackground = ViewFinder.findChildViewById(rootView, id);
      if (lightBackground == null) {
        break missingId;
      }

      id = R.id.lottie_animation_live;
      LottieAnimationView lottieAnimationLive =
          (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieAnimationLive == null) {
        break missingId;
      }

      id = R.id.partecipant_1;
      ImageView partecipant1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (partecipant1 == null) {
        break missingId;
      }

      id = R.id.partecipant_2;
      ImageView partecipant2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (partecipant2 == null) {
        break missingId;
      }

      id = R.id.partecipant_3;
      ImageView partecipant3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (partecipant3 == null) {
        break missingId;
      }

      // This ID has no underscore before the digit, unlike the three participant IDs before it.
      id = R.id.partecipant4;
      ImageView partecipant4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (partecipant4 == null) {
        break missingId;
      }

      id = R.id.quiz_container;
      ConstraintLayout quizContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (quizContainer == null) {
        break missingId;
      }

      id = R.id.quiz_cv;
      CardView quizCv = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (quizCv == null) {
        break missingId;
      }

      id = R.id.quiz_icon;
      ImageView quizIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (quizIcon == null) {
        break missingId;
      }

      id = R.id.quiz_subtitle_tv;
      TextView quizSubtitleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (quizSubtitleTv == null) {
        break missingId;
      }

      id = R.id.remaining_time_tv;
      TextView remainingTimeTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (remainingTimeTv == null) {
        break missingId;
      }

      // Cast to GarriviaComponent; a different class under garrivia_cl throws ClassCastException
      // instead of reaching the missing-view branch.
      id = R.id.garrivia_cl;
      GarriviaComponent garriviaCl = (GarriviaComponent) ViewFinder.findChildViewById(rootView, id);
      if (garriviaCl == null) {
        break missingId;
      }

      id = R.id.show_team_container_cl;
      RoundRectView showTeamContainerCl =
          (RoundRectView) ViewFinder.findChildViewById(rootView, id);
      if (showTeamContainerCl == null) {
        break missingId;
      }

      // Cast to TeamIconComponent, with the same effect for a mismatched class under team_iv.
      id = R.id.team_iv;
      TeamIconComponent teamIv = (TeamIconComponent) ViewFinder.findChildViewById(rootView, id);
      if (teamIv == null) {
        break missingId;
      }

      id = R.id.time_to_create_tv;
      TextView timeToCreateTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (timeToCreateTv == null) {
        break missingId;
      }

      // Uses the ID named plainly title; the field of the same name holds it.
      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last of the forty-one lookups; passing it means every required child was found.
      id = R.id.widget_description_tv;
      TextView widgetDescriptionTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (widgetDescriptionTv == null) {
        break missingId;
      }

      // The cast of rootView to ScrollView happens only here, after all children are found, so a
      // wrong root type is noticed last.
      return new FragmentHomeBinding((ScrollView) rootView, arrow, background, bonusInstagramCv,
          bonusInstagramTitleTv, captainIv, createTeamContainerCl, currentFantasyPointsTv,
          darkBackground, descriptionTv, descriptionTvNoTeam, gpCardButton, gpIcon, gpNextRaceCv,
          gpSubtitle2Tv, gpSubtitleTv, gpTitleTv, guessCardButton, guessIcon, jalvoViaCv,
          jalvoViaSubtitleTv, jalvoViaTitleTv, instagramContainer, instagramIcon,
          instragramSubtitleTv, lightBackground, lottieAnimationLive, partecipant1, partecipant2,
          partecipant3, partecipant4, quizContainer, quizCv, quizIcon, quizSubtitleTv,
          remainingTimeTv, garriviaCl, showTeamContainerCl, teamIv, timeToCreateTv, title,
          widgetDescriptionTv);
    }
    // getResourceName turns the failed numeric ID into its full resource name, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // One exception type covers every missing child; only the message names which ID was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
