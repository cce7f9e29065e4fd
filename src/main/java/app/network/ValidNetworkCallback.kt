/*
 * Checks each network the system reports and keeps the connectivity LiveData's valid set current.
 * A network is added only after it reports the internet capability and InternetProbe succeeds
 * through that network's socket factory. Losing a network removes it and posts whether any remain.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.util.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValidNetworkCallback(private val manager: ConnectivityViewModel) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        AppLogger.debug("MyTagConnectionManager", "onAvailable: $network")
        val networkCapabilities = manager.connectivityManager.getNetworkCapabilities(network)
        val hasInternetCapability = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        AppLogger.debug("MyTagConnectionManager", "onAvailable: $network, $hasInternetCapability")
        // hasInternetCapability is null when the capabilities lookup returns null, and == true
        // treats that as false.
        if (hasInternetCapability == true) {
            CoroutineScope(Dispatchers.IO).launch {
                val hasInternet = InternetProbe.execute(network.socketFactory)
                if (hasInternet) {
                    withContext(Dispatchers.Main) {
                        // The probe runs on IO, so the network may be gone by now; a null
                        // capabilities result skips adding it, and a failed probe posts nothing.
                        if (manager.connectivityManager.getNetworkCapabilities(network) != null) {
                            manager.validNetworks.add(network)
                            manager.postValue(true)
                        }
                    }
                }
            }
        }
    }

    override fun onLost(network: Network) {
        AppLogger.debug("MyTagConnectionManager", "onLost: $network")
        CoroutineScope(Dispatchers.Main).launch {
            manager.validNetworks.remove(network)
            // With two valid networks, losing one leaves size 1 and posts true; losing the last
            // posts false.
            if (manager.validNetworks.size > 0)
                manager.postValue(true)
            else
                manager.postValue(false)
        }
    }
}
