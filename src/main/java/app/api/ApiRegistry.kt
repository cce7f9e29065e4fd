package app.api

import android.content.Context
import app.remote.api.FantaApiService
import app.remote.api.PremiumConfigService
import app.remote.api.UriResourceService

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

    // Lazily built clients
    @JvmField
    val apiLazy: Lazy<FantaApiService> = lazy {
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
}
