/*
 * Supplies, for the id fixed at construction, either a preference write or a newly built
 * networking object. Ids 0 and 3 save true under a preference key, and ids 1 and 2 do nothing. Id
 * 4 returns an OkHttpClient. Ids 5, 6 and any other id return Retrofit service proxies for
 * different base URLs. The Retrofit branches do not build a client; they take theirs from
 * ApiRegistry.apiLazy and deliver callbacks on the main thread.
 */
package app.home

import android.os.Handler
import android.os.Looper
import app.api.ApiRegistry
import app.constants.PreferenceKeys
import app.logging.LoggingInterceptor
import app.remote.api.FantaApiService
import app.remote.api.PremiumConfigService
import app.remote.api.UriResourceService
import app.security.SslContextProvider
import app.util.SharedPrefUtil
import com.google.gson.Gson
import java.util.Objects
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import network.auth.AuthorizationInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Preference updates, the HTTP client and the remote services; [id] selects which.
 */
class ServiceProvider(val id: Int) : () -> Any {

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
                // Connect and read time out after 100 seconds; the write timeout keeps OkHttp's
                // default.
                builder.connectTimeout(100L, TimeUnit.SECONDS)
                builder.readTimeout(100L, TimeUnit.SECONDS)
                builder.addInterceptor(AuthorizationInterceptor())
                // Application interceptors run in the order they were added, so the logging
                // interceptor sees the request as the authorization interceptor passes it on.
                builder.addInterceptor(LoggingInterceptor())
                val context = ApiRegistry.appContext
                // Without a registered application context, the client keeps the platform's
                // default TLS setup.
                if (context != null) {
                    val sslSocketFactory: SSLSocketFactory = SslContextProvider.createSslContext(context).socketFactory
                    // The first trust manager must be an X509TrustManager, or this cast throws
                    // ClassCastException.
                    val trustManager = SslContextProvider.createTrustManager(context).trustManagers[0] as X509TrustManager
                    builder.sslSocketFactory(sslSocketFactory, trustManager)
                }
                builder.build()
            }

            5 -> {
                val builder = Retrofit.Builder()
                // The base URL comes from ApiRegistry.backendUrl, given this address. Retrofit
                // rejects a base URL whose path does not end in '/'.
                builder.baseUrl(ApiRegistry.backendUrl("https://api.example/formulafantasy/"))
                builder.addConverterFactory(GsonConverterFactory.create(Gson()))
                val client = ApiRegistry.apiLazy.value
                // If the shared client is null, this throws NullPointerException with the message
                // "client == null" before the builder ever sees it.
                Objects.requireNonNull(client, "client == null")
                builder.client(client)
                // Results come back on the main thread, as Retrofit does by default on a device;
                // the JVM host (Robolectric) would otherwise call back on OkHttp's threads.
                builder.callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                builder.build().create(FantaApiService::class.java)
            }

            6 -> {
                // Same setup as the branch above; only the base URL and the service interface
                // differ.
                val builder = Retrofit.Builder()
                builder.baseUrl(ApiRegistry.backendUrl("https://api.example/"))
                builder.addConverterFactory(GsonConverterFactory.create(Gson()))
                val client = ApiRegistry.apiLazy.value
                Objects.requireNonNull(client, "client == null")
                builder.client(client)
                builder.callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                builder.build().create(PremiumConfigService::class.java)
            }

            else -> {
                val builder = Retrofit.Builder()
                // A fixed host that does not go through backendUrl.
                builder.baseUrl("https://dl.dropbox.com")
                // Converters are tried in the order they were added, so strings and primitives are
                // read as raw text by the scalars converter before Gson can claim them.
                builder.addConverterFactory(ScalarsConverterFactory.create())
                builder.addConverterFactory(GsonConverterFactory.create(Gson()))
                val client = ApiRegistry.apiLazy.value
                Objects.requireNonNull(client, "client == null")
                builder.client(client)
                builder.callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                builder.build().create(UriResourceService::class.java)
            }
        }
    }
}
