/*
 * Builds TLS objects that check server certificates against the one X.509 certificate in
 * R.raw.server_cert instead of the system store. Both functions parse that resource, put it into
 * an empty in-memory KeyStore under alias "ca" and initialise a TrustManagerFactory from it;
 * createSslContext then wraps those trust managers in a TLS SSLContext, while createTrustManager
 * returns the factory for clients that build their own context.
 */
package app.security

import android.content.Context
import com.aloiadavide.fonefantasy.R
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object SslContextProvider {
    fun createSslContext(context: Context): SSLContext {
        // Carica il certificato
        val cf = CertificateFactory.getInstance("X.509")

        // Usa 'use' per chiudere automaticamente l'input stream
        val caInput = context.resources.openRawResource(R.raw.server_cert)
        val ca = caInput.use { cf.generateCertificate(it) }

        // Crea un KeyStore che include il certificato
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with a null stream and password creates an empty keystore, which must be
        // initialised before setCertificateEntry can be called.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", ca)

        // Crea un TrustManager con il KeyStore
        val tmf = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(keyStore)

        // Crea un SSLContext
        val sslContext = SSLContext.getInstance("TLS")
        // Passing null key managers means no client certificate is offered during the handshake.
        sslContext.init(null, tmf.trustManagers, SecureRandom())

        return sslContext
    }


    fun createTrustManager(context: Context): TrustManagerFactory {
        val cf = CertificateFactory.getInstance("X.509")

        val ca = context.resources.openRawResource(R.raw.server_cert).use {
            cf.generateCertificate(it)
        }

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", ca)

        val tmf = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(keyStore)

        return tmf
    }

}
