/*
 * Binds fragment_ranking_detail to one holder. It covers images and name texts for a captain and
 * four participants, two ArcViews, light and dark background views, a points text, a RecyclerView,
 * two CardViews with their titles and texts, and a GarriviaComponent with its text. inflate
 * creates the tree, bind looks up twenty-eight children in a fixed order and builds the holder
 * only if all of them exist, and the constructor stores the thirty views as final fields. The
 * layout field is the root itself, not a child that was looked up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.garrivia.GarriviaComponent;

import io.github.florent37.shapeofview.shapes.ArcView;

public final class RankingDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView captain1NameTv;

  @NonNull
  public final ImageView captainIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout containerPilots;

  /**
   * containerRight and containerr are both declared as ArcView from the imported shapes package.
   * bind therefore requires the view under each id to be that type.
   */
  @NonNull
  public final ArcView containerRight;

  @NonNull
  public final ArcView containerr;

  /**
   * Declared as plain View, so any widget under dark_background passes the lookup and only its
   * presence is checked. lightBackground works the same way.
   */
  @NonNull
  public final View darkBackground;

  @NonNull
  public final RecyclerView gpRv;

  @NonNull
  public final CardView jalvoViaHeader;

  @NonNull
  public final TextView jalvoViaTitle;

  @NonNull
  public final TextView jalvoViaTv;

  /**
   * This is the same object as rootView. bind sets it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View lightBackground;

  @NonNull
  public final ImageView partecipant1;

  @NonNull
  public final ImageView partecipant2;

  @NonNull
  public final ImageView partecipant3;

  @NonNull
  public final ImageView partecipant4;

  @NonNull
  public final TextView participant1NameTv;

  @NonNull
  public final TextView participant2NameTv;

  @NonNull
  public final TextView participant3NameTv;

  @NonNull
  public final TextView participant4NameTv;

  @NonNull
  public final TextView pointsTv;

  /**
   * Uses the garrivia_cl id, unlike GarriviaBinding, which uses garrivia_component. garriviaTv
   * shares the garrivia_tv id name with that class, but lookups are scoped to each root, so the
   * two holders do not interfere.
   */
  @NonNull
  public final GarriviaComponent garriviaCl;

  @NonNull
  public final TextView garriviaTv;

  @NonNull
  public final CardView teamCv;

  @NonNull
  public final TextView teamNameTv;

  @NonNull
  public final TextView teamTitle;

  @NonNull
  public final TextView teamTv;

  /**
   * Argument order must match bind's final call. With many parameters of the same TextView and
   * ImageView types, swapping two of them still compiles but binds the wrong view.
   */
  public RankingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull TextView captain1NameTv,
      @NonNull ImageView captainIv, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout containerPilots, @NonNull ArcView containerRight,
      @NonNull ArcView containerr, @NonNull View darkBackground, @NonNull RecyclerView gpRv,
      @NonNull CardView jalvoViaHeader, @NonNull TextView jalvoViaTitle,
      @NonNull TextView jalvoViaTv, @NonNull ConstraintLayout layout,
      @NonNull View lightBackground, @NonNull ImageView partecipant1,
      @NonNull ImageView partecipant2, @NonNull ImageView partecipant3,
      @NonNull ImageView partecipant4, @NonNull TextView participant1NameTv,
      @NonNull TextView participant2NameTv, @NonNull TextView participant3NameTv,
      @NonNull TextView participant4NameTv, @NonNull TextView pointsTv,
      @NonNull GarriviaComponent garriviaCl, @NonNull TextView garriviaTv,
      @NonNull CardView teamCv, @NonNull TextView teamNameTv, @NonNull TextView teamTitle,
      @NonNull TextView teamTv) {
    this.rootView = rootView;
    this.background = background;
    this.captain1NameTv = captain1NameTv;
    this.captainIv = captainIv;
    this.closeIv = closeIv;
    this.containerPilots = containerPilots;
    this.containerRight = containerRight;
    this.containerr = containerr;
    this.darkBackground = darkBackground;
    this.gpRv = gpRv;
    this.jalvoViaHeader = jalvoViaHeader;
    this.jalvoViaTitle = jalvoViaTitle;
    this.jalvoViaTv = jalvoViaTv;
    this.layout = layout;
    this.lightBackground = lightBackground;
    this.partecipant1 = partecipant1;
    this.partecipant2 = partecipant2;
    this.partecipant3 = partecipant3;
    this.partecipant4 = partecipant4;
    this.participant1NameTv = participant1NameTv;
    this.participant2NameTv = participant2NameTv;
    this.participant3NameTv = participant3NameTv;
    this.participant4NameTv = participant4NameTv;
    this.pointsTv = pointsTv;
    this.garriviaCl = garriviaCl;
    this.garriviaTv = garriviaTv;
    this.teamCv = teamCv;
    this.teamNameTv = teamNameTv;
    this.teamTitle = teamTitle;
    this.teamTv = teamTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. It must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_ranking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingDetailBinding bind(@NonNull View rootView) {
    int id;
    // With twenty-eight lookups, only the first missing id in this order is reported. For example,
    // if both close_iv and team_tv are absent, the message names close_iv, and team_tv is never
    // searched.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.captain1_name_tv;
      TextView captain1NameTv = ViewBindings.findChildViewById(rootView, id);
      if (captain1NameTv == null) {
        break missingId;
      }

      id = R.id.captain_iv;
      ImageView captainIv = ViewBindings.findChildViewById(rootView, id);
      if (captainIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.container_pilots;
      ConstraintLayout containerPilots = ViewBindings.findChildViewById(rootView, id);
      if (containerPilots == null) {
        break missingId;
      }

      id = R.id.container_right;
      ArcView containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.containerr;
      ArcView containerr = ViewBindings.findChildViewById(rootView, id);
      if (containerr == null) {
        break missingId;
      }

      id = R.id.dark_background;
      View darkBackground = ViewBindings.findChildViewById(rootView, id);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.gp_rv;
      RecyclerView gpRv = ViewBindings.findChildViewById(rootView, id);
      if (gpRv == null) {
        break missingId;
      }

      // The three jalvoVia fields are bound to the guess_podium_header, guess_podium_title and
      // guess_podium_tv ids. Searching the layout for the field names will not find them.
      id = R.id.guess_podium_header;
      CardView jalvoViaHeader = ViewBindings.findChildViewById(rootView, id);
      if (jalvoViaHeader == null) {
        break missingId;
      }

      id = R.id.guess_podium_title;
      TextView jalvoViaTitle = ViewBindings.findChildViewById(rootView, id);
      if (jalvoViaTitle == null) {
        break missingId;
      }

      id = R.id.guess_podium_tv;
      TextView jalvoViaTv = ViewBindings.findChildViewById(rootView, id);
      if (jalvoViaTv == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds guess_podium_tv. A ClassCastException from this
      // cast is thrown directly and never reaches the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.light_background;
      View lightBackground = ViewBindings.findChildViewById(rootView, id);
      if (lightBackground == null) {
        break missingId;
      }

      id = R.id.partecipant_1;
      ImageView partecipant1 = ViewBindings.findChildViewById(rootView, id);
      if (partecipant1 == null) {
        break missingId;
      }

      id = R.id.partecipant_2;
      ImageView partecipant2 = ViewBindings.findChildViewById(rootView, id);
      if (partecipant2 == null) {
        break missingId;
      }

      id = R.id.partecipant_3;
      ImageView partecipant3 = ViewBindings.findChildViewById(rootView, id);
      if (partecipant3 == null) {
        break missingId;
      }

      // This id has no underscore before the digit, unlike the other three partecipant ids. The
      // four R.id names therefore do not follow one pattern.
      id = R.id.partecipant4;
      ImageView partecipant4 = ViewBindings.findChildViewById(rootView, id);
      if (partecipant4 == null) {
        break missingId;
      }

      id = R.id.participant1_name_tv;
      TextView participant1NameTv = ViewBindings.findChildViewById(rootView, id);
      if (participant1NameTv == null) {
        break missingId;
      }

      id = R.id.participant2_name_tv;
      TextView participant2NameTv = ViewBindings.findChildViewById(rootView, id);
      if (participant2NameTv == null) {
        break missingId;
      }

      id = R.id.participant3_name_tv;
      TextView participant3NameTv = ViewBindings.findChildViewById(rootView, id);
      if (participant3NameTv == null) {
        break missingId;
      }

      id = R.id.participant4_name_tv;
      TextView participant4NameTv = ViewBindings.findChildViewById(rootView, id);
      if (participant4NameTv == null) {
        break missingId;
      }

      id = R.id.points_tv;
      TextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.garrivia_cl;
      // The lookup is generic, and the type comes from this variable. A view with this id that is
      // not a GarriviaComponent throws ClassCastException here instead of taking the missing-view
      // path.
      GarriviaComponent garriviaCl = ViewBindings.findChildViewById(rootView, id);
      if (garriviaCl == null) {
        break missingId;
      }

      id = R.id.garrivia_tv;
      TextView garriviaTv = ViewBindings.findChildViewById(rootView, id);
      if (garriviaTv == null) {
        break missingId;
      }

      id = R.id.team_cv;
      CardView teamCv = ViewBindings.findChildViewById(rootView, id);
      if (teamCv == null) {
        break missingId;
      }

      id = R.id.team_name_tv;
      TextView teamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTv == null) {
        break missingId;
      }

      id = R.id.team_title;
      TextView teamTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamTitle == null) {
        break missingId;
      }

      id = R.id.team_tv;
      TextView teamTv = ViewBindings.findChildViewById(rootView, id);
      if (teamTv == null) {
        break missingId;
      }

      // The root is cast again for rootView. It is the same object as layout, so both fields refer
      // to one view.
      return new RankingDetailBinding((ConstraintLayout) rootView, background, captain1NameTv,
          captainIv, closeIv, containerPilots, containerRight, containerr, darkBackground, gpRv,
          jalvoViaHeader, jalvoViaTitle, jalvoViaTv, layout, lightBackground, partecipant1,
          partecipant2, partecipant3, partecipant4, participant1NameTv, participant2NameTv,
          participant3NameTv, participant4NameTv, pointsTv, garriviaCl, garriviaTv, teamCv,
          teamNameTv, teamTitle, teamTv);
    }
    // Reached only through a break. getResourceName converts the stored id to its resource name,
    // and it throws Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
