package app.network

import java.io.IOException
import java.net.InetSocketAddress
import javax.net.SocketFactory

/** The internet probe ValidNetworkCallback runs on a network: a TCP connect to a public DNS server. */
object DismissClickListener {
    fun execute(socketFactory: SocketFactory): Boolean = try {
        socketFactory.createSocket().use { it.connect(InetSocketAddress("8.8.8.8", 53), 1500) }
        true
    } catch (e: IOException) {
        false
    }
}
