/*
 * Routes service binds and unbinds through one shared tracker that records each ServiceConnection
 * it binds in a concurrent map keyed by the connection itself. bindService hands over to
 * bindServiceInternal, which turns away explicit intents whose package flags carry bit 0x200000.
 * Otherwise it records the connection, binds, and drops the record again if binding fails or
 * throws. unbindService unbinds the recorded connection and always drops its record. Connections
 * of type s0_2 bypass the map in both directions.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.i0_2;
import com.google.android.gms.common.internal.s0_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** Tracks service bindings made through a {@link ServiceConnection}. */
public final class ConnectionTracker {

  public static final Object lock = new Object();

  /**
   * Volatile, so the unlocked check in getInstance sees a fully built tracker without taking the
   * lock.
   */
  public static volatile ConnectionTracker instance;

  /**
   * Each key maps to itself as stored by putIfAbsent. An entry lives until a failed bind or
   * unbindService removes it.
   */
  public final ConcurrentHashMap<ServiceConnection, ServiceConnection> boundConnections =
      new ConcurrentHashMap<>();

  /** Gets the shared instance of {@link ConnectionTracker}. */
  public static ConnectionTracker getInstance() {
    // Double-checked locking: the outer check skips the lock once the instance exists, and the
    // inner check stops two racing threads from both constructing one.
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new ConnectionTracker();
        }
      }
    }
    ConnectionTracker tracker = instance;
    i0_2.h(tracker);
    return tracker;
  }

  /**
   * Binds to a service in the same manner as {@link Context#bindService}. Logs a warning when the
   * same {@link ServiceConnection} is bound twice.
   */
  public boolean bindService(
      Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
    return bindServiceInternal(
        context, context.getClass().getName(), intent, serviceConnection, flags, null);
  }

  /**
   * Unbinds from a service in the same manner as {@link Context#unbindService}. Handles Service not
   * registered errors. Ensuring mapped binding is removed from tracker.
   */
  public void unbindService(Context context, ServiceConnection serviceConnection) {
    ServiceConnection serviceConnection2;
    if (!(serviceConnection instanceof s0_2) && boundConnections.containsKey(serviceConnection)) {
      try {
        serviceConnection2 = boundConnections.get(serviceConnection);
        try {
          // Unbinding failures are swallowed, so unbinding a connection the platform no longer
          // holds returns quietly.
          context.unbindService(serviceConnection2);
        } catch (IllegalArgumentException
            | IllegalStateException
            | NoSuchElementException illegalArgumentException) {
        }
      } finally {
        // Runs in finally, so the record is dropped even if unbinding throws something not caught
        // above.
        boundConnections.remove(serviceConnection);
      }
    } else {
      try {
        context.unbindService(serviceConnection);
      } catch (IllegalArgumentException
          | IllegalStateException
          | NoSuchElementException illegalArgumentException) {
      }
    }
  }

  public boolean bindServiceInternal(
      Context context,
      String str,
      Intent intent,
      ServiceConnection serviceConnection,
      int flags,
      Executor executor) {
    ServiceConnection serviceConnection2;
    ComponentName component = intent.getComponent();
    if (component != null) {
      String packageName = component.getPackageName();
      "com.google.android.gms".equals(packageName);
      try {
        // If bit 0x200000 is set in the flags returned for the target package, this logs and
        // returns false without binding or touching the map.
        if ((hc.c_2.a(context).b(0, packageName).flags & 0x200000) != 0) {
          Log.w(
              "ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
          return false;
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Package info unavailable: go on and try to bind.
      }
    }
    if (!(serviceConnection instanceof s0_2)) {
      // A warning follows only when an existing entry holds a different object equal to this key.
      // Rebinding the very same object finds itself and logs nothing.
      serviceConnection2 =
          boundConnections.putIfAbsent(serviceConnection, serviceConnection);
      if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
        Log.w(
            "ConnectionTracker",
            String.format(
                "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                serviceConnection, str, intent.getAction()));
      }
      if (executor == null) {
        executor = null;
      }
      boolean bound = false;
      try {
        // The executor overload is used only on API 29 or later with a non-null executor.
        // bindService always passes null, so it takes the three-argument call.
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
          bound = context.bindService(intent, flags, executor, serviceConnection);
        } else {
          bound = context.bindService(intent, serviceConnection, flags);
        }
      } catch (Throwable th) {
        // The two-argument remove drops the entry only if it still maps to this connection, and
        // the throwable is then rethrown unchanged.
        boundConnections.remove(serviceConnection, serviceConnection);
        throw th;
      }
      if (!bound) {
        boundConnections.remove(serviceConnection, serviceConnection);
        return false;
      }
      return bound;
    } else {
      if (executor == null) {
        executor = null;
      }
      boolean bound = false;
      if (Build.VERSION.SDK_INT >= 29 && executor != null) {
        bound = context.bindService(intent, flags, executor, serviceConnection);
      } else {
        bound = context.bindService(intent, serviceConnection, flags);
      }
      return bound;
    }
  }
}
