/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which finish by calling bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by id and passes them all to the constructor, whose final
 * fields then stay fixed for the life of the object. If a lookup fails, bind throws a
 * NullPointerException naming that id, and the root must be a DrawerLayout because bind casts it
 * to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomNavbarContainer;

  @NonNull
  public final BottomNavigationView bottomNavigationCircles;

  /**
   * The same object as rootView: bind casts the root to DrawerLayout and passes it for both
   * parameters, so this is not a separate child view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout menuButton;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView tvAppVersion;

  public ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout bottomNavbarContainer,
      @NonNull BottomNavigationView bottomNavigationCircles, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout menuButton,
      @NonNull NavigationView navigationView, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.bottomNavbarContainer = bottomNavbarContainer;
    this.bottomNavigationCircles = bottomNavigationCircles;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.menuButton = menuButton;
    this.navigationView = navigationView;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block past the return; id still holds the id
    // that failed, and the code after the block reports it.
    missingId: {
      id = R.id.bottomNavbarContainer;
      CoordinatorLayout bottomNavbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavbarContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavigationCircles;
      BottomNavigationView bottomNavigationCircles = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationCircles == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ConstraintLayout menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavbarContainer,
          bottomNavigationCircles, drawerLayout, frameLayout, menuButton, navigationView,
          tvAppVersion);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the exception
    // names the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
