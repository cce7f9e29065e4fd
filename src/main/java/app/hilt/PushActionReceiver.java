/*
 * Broadcast receiver tied to one MainActivity. On each broadcast it reads the "pushAction" string
 * extra, logs it and hands it to the activity's handlePushAction.
 */
package app.hilt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppLogger;

import com.gartalin.fantaapp.presentation.MainActivity;

public final class PushActionReceiver extends BroadcastReceiver {
  public final com.gartalin.fantaapp.presentation.MainActivity activity;

  public PushActionReceiver(final com.gartalin.fantaapp.presentation.MainActivity activity) {
    // Local variable for parameter `activity` is put on this class field.
    this.activity = activity;
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    // A null intent or a missing extra gives null, which is still logged and passed on, so
    // handlePushAction must accept null.
    final String pushAction = intent != null ? intent.getStringExtra("pushAction") : null;
    AppLogger.INSTANCE.debug("MainActivity", ("Received push action via broadcast: " + pushAction));
    activity.handlePushAction(pushAction);
  }
}
