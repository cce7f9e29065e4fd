/*
 * Back-press callback for one MainActivity. If frame_layout shows a LeagueDashboardFragment, it
 * goes to the league dashboard; otherwise it runs the activity's own back handling, unless the
 * activity is finishing or destroyed.
 */
package app.hilt;

import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.MainActivity;

import league.dashboard.LeagueDashboardFragment;

public final class BackPressHandler extends androidx.activity.OnBackPressedCallback {
  public final com.gartalin.fantaapp.presentation.MainActivity activity;

  public BackPressHandler(final com.gartalin.fantaapp.presentation.MainActivity activity) {
    // Starts disabled, so it receives no back events until it is enabled.
    super(false);

    // Local variable for parameter `activity` is put on this class field.
    this.activity = activity;
  }

  @Override
  public void handleOnBackPressed() {
    if (((activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout))) instanceof LeagueDashboardFragment) {
      activity.goToDashboardLeague();
    } else if (!activity.isFinishing() && !activity.isDestroyed()) {
      activity.handleBackPress();
    }
  }
}
