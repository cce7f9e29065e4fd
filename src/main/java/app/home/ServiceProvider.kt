package app.home

import app.api.ApiRegistry
import app.constants.PreferenceKeys
import app.logging.LoggingInterceptor
import app.remote.api.FantaApiService
import app.remote.api.PremiumConfigService
import app.remote.api.UriResourceService
import app.security.SslContextProvider
import app.util.SharedPrefUtil
import bj.r0_2
import com.google.gson.Gson
import java.util.Objects
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import network.auth.AuthorizationInterceptor
import okhttp3.OkHttpClient
import okhttp3.internal.Util
import okhttp3.internal.platform.Platform

/**
 * Preference updates, the HTTP client and the remote services; [id] selects which.
 */
class ServiceProvider(val id: Int) : () -> Any {

    /**
     * Callers must cast to what their id produces: Unit for 0 to 3, an OkHttpClient for 4, and a
     * service interface for 5 and above.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                SharedPrefUtil.with().save(PreferenceKeys.WELCOME, true)
                Unit
            }

            1 -> Unit

            2 -> Unit

            3 -> {
                SharedPrefUtil.with().save(PreferenceKeys.BIOMETRIC_ENABLED, true)
                Unit
            }

            4 -> {
                val builder = OkHttpClient.Builder()
                builder.v = Util.b(100L)
                builder.u = Util.b(100L)
                // OkHttp runs application interceptors in list order, so authorization runs before
                // logging.
                builder.c.add(AuthorizationInterceptor())
                builder.c.add(LoggingInterceptor())
                val context = ApiRegistry.appContext
                // Without an app context, the client keeps OkHttp's default TLS setup.
                if (context != null) {
                    val sslSocketFactory: SSLSocketFactory = SslContextProvider.createSslContext(context).socketFactory
                    // Only the first trust manager is used. It must be an X509TrustManager or the
                    // cast throws.
                    val trustManager = SslContextProvider.createTrustManager(context).trustManagers[0] as X509TrustManager
                    // The socket factory and the trust manager both come from the same context, so
                    // they are set together.
                    builder.n = sslSocketFactory
                    builder.t = Platform.b.b(trustManager)
                    builder.o = trustManager
                }
                builder.build()
            }

            5 -> {
                val builder = r0_2()
                builder.b("https://api.example/formulafantasy/")
                builder.a(cj.a_2.a(Gson()))
                // All three services share the client held by ApiRegistry.apiLazy. A null client
                // throws NullPointerException with "client == null" before any service is built.
                val client = ApiRegistry.apiLazy.value
                Objects.requireNonNull(client, "client == null")
                builder.a = client
                builder.c().b(FantaApiService::class.java)
            }

            6 -> {
                val builder = r0_2()
                builder.b("https://api.example/")
                builder.a(cj.a_2.a(Gson()))
                val client = ApiRegistry.apiLazy.value
                Objects.requireNonNull(client, "client == null")
                builder.a = client
                builder.c().b(PremiumConfigService::class.java)
            }

            else -> {
                val builder = r0_2()
                builder.b("https://dl.dropbox.com")
                builder.a(bj.c_2(2))
                builder.a(cj.a_2.a(Gson()))
                val client = ApiRegistry.apiLazy.value
                Objects.requireNonNull(client, "client == null")
                builder.a = client
                builder.c().b(UriResourceService::class.java)
            }
        }
    }
}
