package app.network

import java.io.IOException
import java.net.InetSocketAddress
import javax.net.SocketFactory

/** Internet probe for a network: a short TCP connect to a public DNS server through that network's socket factory. */
object DismissClickListener {
    fun execute(socketFactory: SocketFactory): Boolean = try {
        socketFactory.createSocket().use { it.connect(InetSocketAddress("8.8.8.8", 53), 1500) }
        true
    } catch (e: IOException) {
        false
    }
}
