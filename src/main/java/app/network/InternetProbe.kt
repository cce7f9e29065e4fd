package app.network

import app.api.ApiRegistry
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URI
import javax.net.SocketFactory

/**
 * The internet probe ValidNetworkCallback runs on a network: a short TCP connect to the app's
 * backend host (the `fonefantasy.backend` setting points it at this machine).
 */
object InternetProbe {
    fun execute(socketFactory: SocketFactory): Boolean = try {
        val backend = URI(ApiRegistry.backendUrl("https://api.example/"))
        val port = if (backend.port > 0) backend.port else 443
        socketFactory.createSocket().use { it.connect(InetSocketAddress(backend.host, port), 1500) }
        true
    } catch (e: IOException) {
        false
    }
}
