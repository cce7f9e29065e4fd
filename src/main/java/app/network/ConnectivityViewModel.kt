/*
 * Publishes, as a LiveData Boolean, whether at least one network has passed the internet check. A
 * network callback is registered while the LiveData has active observers and removed when it has
 * none. ValidNetworkCallback fills and drains validNetworks and posts the value.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData

class ConnectivityViewModel(context: Context) : MutableLiveData<Boolean>() {
    // Connectivity Manager
    val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Network callback registered for networks with internet capability
    private lateinit var networkCallback: ValidNetworkCallback
    // Networks currently considered valid
    val validNetworks: HashSet<Network> = HashSet()

    override fun onActive() {
        networkCallback = ValidNetworkCallback(this@ConnectivityViewModel)
        val networkRequest = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * LiveData calls onInactive only after onActive, so the lateinit callback is already set here.
     */
    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
