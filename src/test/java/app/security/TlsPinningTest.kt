/*
 * Starts a local HTTPS server on the loopback address that presents the bundled certificate,
 * signed with the stub backend's EC private key. It then sends the same request twice: through the
 * app's ApiRegistry client, which must get the 204, and through a plain OkHttpClient, which must
 * fail in the handshake. serverContext builds the server's SSLContext before the server starts.
 * The finally block stops the server whichever assertion fails.
 */
package app.security

import app.api.ApiRegistry
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyFactory
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException

/** The app's client (ApiRegistry's OkHttp) completes TLS with a server holding the bundled server_cert. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class TlsPinningTest {

    /**
     * Builds the server's SSLContext from an in-memory key store that holds the stub key under
     * alias "k", with an empty password and the bundled certificate as its one-entry chain; the
     * trust managers are left null.
     */
    private fun serverContext(): SSLContext {
        val cert = File("src/main/res/raw/server_cert.pem").inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
        // Drops the dash-framed header and footer lines and any "#" lines, then joins the base64
        // body; the decoded bytes must be a PKCS#8 EC key or generatePrivate throws.
        val pem = File("stubs/backend/server_key.pem").readLines().filterNot { it.startsWith("-") || it.startsWith("#") }.joinToString("")
        val key = KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)))
        val store = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null); setKeyEntry("k", key, CharArray(0), arrayOf(cert)) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, CharArray(0)) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    @Test
    fun theAppsClientTrustsTheBundledCertificateThatTheDefaultTrustRefuses() {
        // Port 0 lets the system choose a free port, and the request URL reads it back from
        // server.address.
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.httpsConfigurator = HttpsConfigurator(serverContext())
        // Every path answers 204 with no body (length -1), so the outcome depends only on the
        // handshake.
        server.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        server.start()
        try {
            val request = Request.Builder().url("https://127.0.0.1:${server.address.port}/public/ping").build()
            assertEquals(204, ApiRegistry.apiLazy.value.newCall(request).execute().use { it.code })
            // A default OkHttpClient uses the platform's trust store, which refuses this
            // certificate.
            assertThrows(SSLHandshakeException::class.java) { OkHttpClient().newCall(request).execute() }
        } finally {
            server.stop(0)
        }
    }
}
