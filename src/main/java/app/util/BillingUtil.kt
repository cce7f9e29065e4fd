package app.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.billing.FirebaseCallback
import app.campaigns.ActionHandler
import app.domain.action.PremiumPlan
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.google.android.gms.internal.play_billing.zzca
import java.util.Locale

/**
 * Shared billing state: one client, a price cache and per-plan waiting callbacks, all kept for the
 * life of the process.
 */
object BillingUtil {
    private const val TAG = "BillingUtil"
    lateinit var billingClient: v4.a_2

    val priceCache = mutableMapOf<PremiumPlan, String>()
    /**
     * Both maps are read and written only inside synchronized(this), in getProductPrice and
     * deliverPrice.
     */
    val pendingPriceCallbacks = mutableMapOf<PremiumPlan, MutableList<(String) -> Unit>>()

    var purchaseCallback: ((success: Boolean) -> Unit)? = null

    /**
     * Set just before the setup call. While it is true, further connect requests poll every 250 ms
     * instead of starting a second setup.
     */
    var connecting = false

    fun setProgressVisible(visible: Boolean) {
        FormulaFantasyApplication.application()?.currentActivity?.runOnUiThread(LoaderRunnable(visible))
    }

    fun hideBillingProgress() {
        FormulaFantasyApplication.application()?.currentActivity?.runOnUiThread {
            setProgressVisible(false)
        }
    }

    val purchaseListener: FirebaseCallback = FirebaseCallback(20)

    /**
     * Throws IllegalArgumentException for "first_party", a null product type, empty ids or mixed
     * product types, so callers must pass valid, non-empty ids.
     */
    fun queryProducts(
        queryRetries: Int, product: BillingProduct,
        productType: String?,
        onPriceRetrieved: ((String) -> Unit)?
    ) {
        // An explicit productType overrides the product's own type.
        val productTypeStr = productType ?: product.productType
        Log.d(TAG, "Querying products: ${product.ids} with type: $productTypeStr")
        val paramsBuilder = v0.f_2()
        val productList = product.ids.map { productId ->
            val productBuilder = com.google.android.gms.common.internal.n_2(2)
            productBuilder.b = productId
            productBuilder.c = productTypeStr
            // This check sits inside the map, so it only runs when at least one id is present. An
            // empty id list is caught below instead.
            if ("first_party" == productTypeStr) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (productBuilder.b == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (productTypeStr == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            v4.j_2(productBuilder)
        }
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        // Play Pass subscriptions may be mixed with any other type
        val productTypes = HashSet<String>()
        for (queryProduct in productList) {
            if ("play_pass_subs" != queryProduct.b) {
                productTypes.add(queryProduct.b)
            }
        }
        // Ignoring "play_pass_subs", only one distinct type may remain. For example, "subs" plus
        // "inapp" is rejected.
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }

        paramsBuilder.a = zzca.zzj(productList)
        if (paramsBuilder.a == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val queryProductDetailsParams = u0.w_2()
        queryProductDetailsParams.a = paramsBuilder.a as zzca<*>

        billingClient.d(queryProductDetailsParams, ProductQueryHandler(queryRetries, product, productTypeStr, onPriceRetrieved))
    }


    /**
     * Each plan maps to a list of candidate ids. The subscription ids go through
     * sanitizeProductIds, and the one-shot id does not.
     */
    fun createProductQuery(
        billingType: PremiumPlan
    ): BillingProduct = when (billingType) {
        PremiumPlan.ONE_SHOT -> BillingProduct(listOf("one_shot_change_team"), "inapp")
        PremiumPlan.PREMIUM_MONTHLY -> BillingProduct(
            sanitizeProductIds(
                "premium_monthly",
                "villeneuve"
            ), "subs", "inapp"
        )

        PremiumPlan.PREMIUM_ANNUAL -> BillingProduct(
            sanitizeProductIds(
                "premium_annual_subscription",
                "premium_annual",
                "senna"
            ), "subs", "inapp"
        )

        PremiumPlan.PREMIUM_3_MONTH -> BillingProduct(
            sanitizeProductIds(
                "premium_3_month",
                "premium_three_month",
                "lauda"
            ), "subs", "inapp"
        )
    }

    fun connectBillingClient(onBillingClientConnected: (success: Boolean) -> Unit) {
        // The client is built only once. Later calls reuse it even if the earlier connection
        // failed.
        if (!BillingUtil::billingClient.isInitialized) {
            Log.d(TAG, "Initializing billing client")
            val context = FormulaFantasyApplication.applicationContext()
            // Builds the billing client after validating the builder's settings
            val builder = l1.f_2(context)
            builder.c = purchaseListener
            builder.a = sc.g0_2(12)
            if (context == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            if (builder.c == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }
            if (builder.a == null) {
                throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
            }
            val pendingPurchasesParams = builder.a as sc.g0_2
            billingClient = if (builder.c != null) {
                val listener = builder.c as FirebaseCallback
                if (builder.a()) {
                    v4.q_2(pendingPurchasesParams, context, listener, builder)
                } else {
                    v4.a_2(pendingPurchasesParams, context, listener, builder)
                }
            } else {
                if (builder.a()) {
                    v4.q_2(pendingPurchasesParams, context, builder)
                } else {
                    v4.a_2(pendingPurchasesParams, context, builder)
                }
            }
        }

        // When the client reports it is already connected, the callback runs synchronously with
        // true.
        if (billingClient.F()) {
            Log.d(TAG, "Billing client already connected")
            onBillingClientConnected(true)
            return
        }

        if (connecting) {
            Log.d(TAG, "Billing client connection already in progress, waiting")
            // No retry limit is applied here. Polling continues for as long as connecting stays
            // true.
            Handler(Looper.getMainLooper()).postDelayed(
                { connectBillingClient(onBillingClientConnected) },
                250
            )
            return
        }

        connecting = true
        billingClient.e(BillingSetupListener(onBillingClientConnected))
    }


    fun getProductPrice(
        billingTypeEnum: PremiumPlan,
        onPriceRetrieved: (String) -> Unit
    ) {
        val cachedPrice = synchronized(this) { priceCache[billingTypeEnum] }
        // An empty cached price counts as a miss and triggers a new query.
        if (!cachedPrice.isNullOrEmpty()) {
            Log.d(TAG, "getProductPrice cache hit. billingType=$billingTypeEnum, price=$cachedPrice")
            onPriceRetrieved(cachedPrice)
            return
        }

        // The check and the registration happen under one lock, so only the first caller for a
        // plan starts a query. Later callers just wait for its result.
        synchronized(this) {
            val pending = pendingPriceCallbacks[billingTypeEnum]
            if (pending != null) {
                pending.add(onPriceRetrieved)
                Log.d(TAG, "getProductPrice joined in-flight request. billingType=$billingTypeEnum")
                return
            }
            pendingPriceCallbacks[billingTypeEnum] = mutableListOf(onPriceRetrieved)
        }

        val productDetails = createProductQuery(billingTypeEnum)
        Log.d(TAG, "getProductPrice start. billingType=$billingTypeEnum, ids=${productDetails.ids}")
        connectBillingClient(BillingPriceCallback(productDetails, billingTypeEnum))
    }

    fun deliverPrice(
        billingTypeEnum: PremiumPlan,
        price: String
    ) {
        // The list is taken out under the lock, and the callbacks run outside it. A callback can
        // therefore call getProductPrice again without deadlocking, and that call starts a fresh
        // query. When nothing is pending, nothing is called.
        val callbacks = synchronized(this) {
            pendingPriceCallbacks.remove(billingTypeEnum)?.toList().orEmpty()
        }
        callbacks.forEach { it(price) }
    }

    fun startBillingFlow(
        billingTypeEnum: PremiumPlan,
        onPurchaseComplete: (success: Boolean) -> Unit
    ) {
        // Only the most recent caller is notified. A second flow replaces the earlier callback.
        purchaseCallback = onPurchaseComplete
        val productDetails = createProductQuery(billingTypeEnum)

        setProgressVisible(true)
        connectBillingClient(ActionHandler(productDetails, 4))
    }


    /**
     * Trims and lowercases product IDs, drops those not made only of a-z, 0-9 and '_', and removes duplicates
     */
    fun sanitizeProductIds(vararg productIds: String): List<String> {
        // For example, " Premium_Monthly " becomes "premium_monthly" and "premium-monthly" is
        // dropped. If every id is dropped, the list is empty and queryProducts throws.
        val result = productIds
            .map { it.trim().toLowerCase(Locale.ROOT) }
            .filter { productId ->
                val pattern = "^[a-z0-9_]+$".toPattern()
                pattern.matcher(productId).matches()
            }
        return result.distinct()
    }


}
