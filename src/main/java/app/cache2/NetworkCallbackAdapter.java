/*
 * Routes Android network callbacks to one of several unrelated targets, chosen by the kind given
 * at construction. Each override switches on kind: 0 passes availability and loss to a
 * LogEventBuilder, 1 re-reads a ConnectionState when capabilities change or the network is lost, 2
 * posts a ConnectionTask to the main handler, and 3 tells a ServiceHolder's listener that the
 * network is usable. Any event a kind does not handle falls through to the superclass method.
 */
package app.cache2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.dispatch.LogEventBuilder;

import connectivity.ConnectionState;

import logging.LogManager;

import services.ServiceHolder;

import tasks.ConnectionTask;

import threading.MainExecutor;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {

    // Selects which kind of target this callback reports to.
    public final int kind;
    /**
     * Held as Object and cast in each callback to the type that kind implies, so a mismatched pair
     * only fails, with ClassCastException, when an event for that kind arrives.
     */
    public final Object target;

    public NetworkCallbackAdapter(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(final Network network) {
        switch (this.kind) {
            case 0:

                LogEventBuilder.onNetworkChanged((LogEventBuilder) this.target, network, true);
                return;
            case 2:

                // Posting to the main handler runs the task on that looper's thread; onLost builds
                // the same task with false instead of true.
                ConnectionTask task = new ConnectionTask(this, true, 1);
                MainExecutor.getHandler().post(task);
                return;
            case 3:

                ((ServiceHolder) this.target).listener.onNetworkAvailable();
                return;
            default:

                super.onAvailable(network);
        }
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean z) {
        switch (this.kind) {
            case 3:

                // Only a change to unblocked is reported, as availability; becoming blocked
                // produces no call at all.
                if (!z) {
                    ((ServiceHolder) this.target).listener.onNetworkAvailable();
                }
                return;
            default:
                super.onBlockedStatusChanged(network, z);
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 1:

                LogManager.get().log(ConnectionState.TAG, "Network capabilities changed: " + networkCapabilities);

                ConnectionState state = (ConnectionState) this.target;
                // The state is re-read through readState rather than taken from the capabilities
                // argument, the same refresh that onLost performs.
                state.setState(state.readState());
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
        }
    }

    @Override
    public void onLost(final Network network) {
        switch (this.kind) {
            case 0:

                LogEventBuilder.onNetworkChanged((LogEventBuilder) this.target, network, false);
                return;
            case 1:

                LogManager.get().log(ConnectionState.TAG, "Network connection lost");

                ConnectionState state = (ConnectionState) this.target;
                state.setState(state.readState());
                return;
            case 2:

                ConnectionTask task = new ConnectionTask(this, false, 1);
                MainExecutor.getHandler().post(task);
                return;
            default:

                super.onLost(network);
        }
    }
}
