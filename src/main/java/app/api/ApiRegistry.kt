package app.api

import android.content.Context
import app.home.ServiceProvider
import app.remote.api.FantaApiService
import app.remote.api.PremiumConfigService
import app.remote.api.UriResourceService
import okhttp3.OkHttpClient

/**
 * Call `ApiRegistry.init(applicationContext)` once before using the clients.
 */
object ApiRegistry {
    /**
     * Read only when a client is first built. Changing it later has no effect on clients already
     * created.
     */
    @JvmField
    var appContext: Context? = null

    fun init(context: Context) {
        appContext = context
    }

    /**
     * The system property `fonefantasy.backend` (e.g. "http://127.0.0.1:8080/") replaces the
     * default host "https://api.example/" in a base URL; without it the default stays.
     */
    fun backendUrl(url: String): String =
        System.getProperty("fonefantasy.backend")?.let { url.replace("https://api.example/", it) } ?: url

    // Lazily built clients
    @JvmField
    val apiLazy: Lazy<OkHttpClient> = lazy {
        val ctx = requireNotNull(appContext) {
            "ApiRegistry.init(context) must be called before using ApiRegistry"
        }
        buildApi(ctx)
    }

    @JvmField
    val apiBeLazy: Lazy<FantaApiService> = lazy {
        val ctx = requireNotNull(appContext) {
            "ApiRegistry.init(context) must be called before using ApiRegistry"
        }
        buildApiBe(ctx)
    }

    @JvmField
    val apiBeResourcesLazy: Lazy<PremiumConfigService> = lazy {
        val ctx = requireNotNull(appContext) {
            "ApiRegistry.init(context) must be called before using ApiRegistry"
        }
        buildApiBeResources(ctx)
    }

    @JvmField
    val apiDropboxLazy: Lazy<UriResourceService> = lazy {
        val ctx = requireNotNull(appContext) {
            "ApiRegistry.init(context) must be called before using ApiRegistry"
        }
        buildApiDropbox(ctx)
    }

    /**
     * apiLazy has no getter here and is read through its field.
     */
    val apiBE: FantaApiService get() = apiBeLazy.value
    val apiBeResources: PremiumConfigService get() = apiBeResourcesLazy.value
    val apiDropbox: UriResourceService get() = apiDropboxLazy.value

    // The context is already held in appContext, which ServiceProvider reads for the TLS setup.
    private fun buildApi(ctx: Context) = ServiceProvider(4)() as OkHttpClient
    private fun buildApiBe(ctx: Context) = ServiceProvider(5)() as FantaApiService
    private fun buildApiBeResources(ctx: Context) = ServiceProvider(6)() as PremiumConfigService
    private fun buildApiDropbox(ctx: Context) = ServiceProvider(7)() as UriResourceService
}
