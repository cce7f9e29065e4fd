/*
 * Binds the guess-the-podium dashboard layout: a header container and description, a pilot list
 * container with its RecyclerView, a podium image, a start button, and three podium slots. Each
 * slot is a LinearLayout plus an included item layout wrapped in its own
 * GuessThePodiumItemBinding. inflate builds fragment_dashboard_guess_podium and passes the root to
 * bind, which looks up the twelve children by id in a fixed order and binds each included layout
 * as soon as it is found. It either returns a binding with every field set or throws naming the
 * first missing id.
 */
package app.ui.binding;

import util.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.aloiadavide.fonefantasy.R;

public final class JalvoViaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout firstPodium;

  /**
   * Nested binding for the view with id first_podium_layout, not the raw view; that layout's child
   * views are reached through this object.
   */
  @NonNull
  public final GuessThePodiumItemBinding firstPodiumLayout;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout pilotsContainer;

  /**
   * Pilot list; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView pilotsRv;

  @NonNull
  public final ImageView podium;

  @NonNull
  public final LinearLayout secondPodium;

  @NonNull
  public final GuessThePodiumItemBinding secondPodiumLayout;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final LinearLayout thirdPodium;

  @NonNull
  public final GuessThePodiumItemBinding thirdPodiumLayout;

  public JalvoViaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull LinearLayout firstPodium, @NonNull GuessThePodiumItemBinding firstPodiumLayout,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout pilotsContainer,
      @NonNull RecyclerView pilotsRv, @NonNull ImageView podium, @NonNull LinearLayout secondPodium,
      @NonNull GuessThePodiumItemBinding secondPodiumLayout, @NonNull Button startBtn,
      @NonNull LinearLayout thirdPodium, @NonNull GuessThePodiumItemBinding thirdPodiumLayout) {
    this.rootView = rootView;
    this.description = description;
    this.firstPodium = firstPodium;
    this.firstPodiumLayout = firstPodiumLayout;
    this.headerContainer = headerContainer;
    this.pilotsContainer = pilotsContainer;
    this.pilotsRv = pilotsRv;
    this.podium = podium;
    this.secondPodium = secondPodium;
    this.secondPodiumLayout = secondPodiumLayout;
    this.startBtn = startBtn;
    this.thirdPodium = thirdPodium;
    this.thirdPodiumLayout = thirdPodiumLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalvoViaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalvoViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout parameters here; attaching is a separate
    // step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dashboard_guess_podium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalvoViaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first_podium;
      LinearLayout firstPodium = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstPodium == null) {
        break missingId;
      }

      id = R.id.first_podium_layout;
      // Looked up as a plain View because it is only passed on to the nested bind, so no cast is
      // needed here.
      View firstPodiumLayout = ViewFinder.findChildViewById(rootView, id);
      if (firstPodiumLayout == null) {
        break missingId;
      }
      // The nested bind runs inside the block before the later lookups, so any exception it raises
      // surfaces before the remaining ids are checked.
      GuessThePodiumItemBinding binding_firstPodiumLayout = GuessThePodiumItemBinding.bind(firstPodiumLayout);

      id = R.id.header_container;
      ConstraintLayout headerContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.pilots_container;
      ConstraintLayout pilotsContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (pilotsContainer == null) {
        break missingId;
      }

      id = R.id.pilots_rv;
      RecyclerView pilotsRv = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (pilotsRv == null) {
        break missingId;
      }

      id = R.id.podium;
      ImageView podium = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (podium == null) {
        break missingId;
      }

      id = R.id.second_podium;
      LinearLayout secondPodium = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondPodium == null) {
        break missingId;
      }

      id = R.id.second_podium_layout;
      // Same pattern as the first slot: find the included root, stop if it is absent, then wrap
      // it.
      View secondPodiumLayout = ViewFinder.findChildViewById(rootView, id);
      if (secondPodiumLayout == null) {
        break missingId;
      }
      GuessThePodiumItemBinding binding_secondPodiumLayout = GuessThePodiumItemBinding.bind(secondPodiumLayout);

      id = R.id.start_btn;
      Button startBtn = (Button) ViewFinder.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.third_podium;
      LinearLayout thirdPodium = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (thirdPodium == null) {
        break missingId;
      }

      id = R.id.third_podium_layout;
      View thirdPodiumLayout = ViewFinder.findChildViewById(rootView, id);
      if (thirdPodiumLayout == null) {
        break missingId;
      }
      GuessThePodiumItemBinding binding_thirdPodiumLayout = GuessThePodiumItemBinding.bind(thirdPodiumLayout);

      // All twelve lookups and all three nested binds have succeeded at this point; the root must
      // be a ConstraintLayout or the cast throws ClassCastException.
      return new JalvoViaBinding((ConstraintLayout) rootView, description, firstPodium,
          binding_firstPodiumLayout, headerContainer, pilotsContainer, pilotsRv, podium,
          secondPodium, binding_secondPodiumLayout, startBtn, thirdPodium,
          binding_thirdPodiumLayout);
    }
    // id holds the step that broke; e.g. with start_btn absent, the first and second nested binds
    // have already run and the message names start_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
