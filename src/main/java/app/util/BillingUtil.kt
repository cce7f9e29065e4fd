/*
 * Holds one shared BillingClient and uses it to look up plan prices and to start purchases.
 * getProductPrice answers from priceCache when it can. Otherwise it gathers callers asking for the
 * same plan into pendingPriceCallbacks, so only the first caller triggers a query, and
 * deliverPrice later hands the price to every waiting caller. Price lookups and startBillingFlow
 * both go through connectBillingClient, which builds the client on first use, calls back at once
 * when the client is ready, and polls every 250 ms while another connection is starting.
 * createProductQuery maps each plan to its product ids and types, and queryProducts turns such a
 * product into a product-details query.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.billing.FirebaseCallback
import app.campaigns.ActionHandler
import app.domain.action.PremiumPlan
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryProductDetailsParams
import java.util.Locale

object BillingUtil {
    private const val TAG = "BillingUtil"
    /**
     * Accessing this before connectBillingClient has built it throws
     * UninitializedPropertyAccessException, so queryProducts must run only after a connection
     * attempt.
     */
    lateinit var billingClient: BillingClient

    /**
     * Read under synchronized(this) in getProductPrice, where a null or empty string both count as
     * a miss.
     */
    val priceCache = mutableMapOf<PremiumPlan, String>()
    /**
     * A key present here means a price request for that plan is in flight, and its list holds
     * every caller waiting for the result.
     */
    val pendingPriceCallbacks = mutableMapOf<PremiumPlan, MutableList<(String) -> Any?>>()

    /**
     * Each startBillingFlow call overwrites this, so only the most recent purchase callback is
     * kept.
     */
    var purchaseCallback: ((transactionId: String) -> Any?)? = null

    /**
     * Set just before startConnection; while it is true, further connect calls poll instead of
     * starting a second connection.
     */
    var connecting = false

    /**
     * Does nothing when there is no application or current activity.
     */
    fun setProgressVisible(visible: Boolean) {
        FormulaFantasyApplication.application()?.currentActivity?.runOnUiThread(LoaderRunnable(visible))
    }

    fun hideBillingProgress() {
        FormulaFantasyApplication.application()?.currentActivity?.runOnUiThread {
            setProgressVisible(false)
        }
    }

    /**
     * Registered as the purchases listener when the client is built.
     */
    val purchaseListener: FirebaseCallback = FirebaseCallback(20)

    fun queryProducts(
        queryRetries: Int, product: BillingProduct,
        productType: String?,
        onPriceRetrieved: (ResolvedProductDetails?) -> Any?
    ) {
        // An explicit productType overrides the product's own; passing null falls back to
        // product.productType.
        val productTypeStr = productType ?: product.productType
        Log.d(TAG, "Querying products: ${product.ids} with type: $productTypeStr")
        // One Product entry per id, all with the same resolved type.
        val productList = product.ids.map { productId ->
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productTypeStr).build()
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        // ProductQueryHandler receives the retry count, the product, the resolved type and the
        // caller's callback.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, ProductQueryHandler(queryRetries, product, productTypeStr, onPriceRetrieved))
    }


    /**
     * ONE_SHOT maps to a single in-app id. Each subscription plan lists several candidate ids,
     * with "subs" and "inapp" as the further BillingProduct arguments; for example, PREMIUM_ANNUAL
     * yields the three sanitized ids in the order given.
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

    fun connectBillingClient(onBillingClientConnected: (success: Boolean) -> Any?) {
        // The client is built only once, on the first call.
        if (!BillingUtil::billingClient.isInitialized) {
            Log.d(TAG, "Initializing billing client")
            val context = FormulaFantasyApplication.applicationContext()
            if (context == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            billingClient = BillingClient.newBuilder(context)
                .setListener(purchaseListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
        }

        // Already connected: the callback runs synchronously with true and no new connection
        // starts.
        if (billingClient.isReady) {
            Log.d(TAG, "Billing client already connected")
            onBillingClientConnected(true)
            return
        }

        // Re-runs this method on the main looper after 250 ms and keeps re-posting while
        // connecting stays true and the client is not ready.
        if (connecting) {
            Log.d(TAG, "Billing client connection already in progress, waiting")
            Handler(Looper.getMainLooper()).postDelayed(
                { connectBillingClient(onBillingClientConnected) },
                250
            )
            return
        }

        // Setting the flag before startConnection makes any overlapping callers take the polling
        // branch above.
        connecting = true
        billingClient.startConnection(BillingSetupListener(onBillingClientConnected))
    }


    fun getProductPrice(
        billingTypeEnum: PremiumPlan,
        onPriceRetrieved: (String) -> Any?
    ) {
        val cachedPrice = synchronized(this) { priceCache[billingTypeEnum] }
        if (!cachedPrice.isNullOrEmpty()) {
            Log.d(TAG, "getProductPrice cache hit. billingType=$billingTypeEnum, price=$cachedPrice")
            onPriceRetrieved(cachedPrice)
            return
        }

        // The check and the insert share one lock, so two callers for the same plan cannot both
        // start a query; the later one only appends its callback.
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
        // Only the first caller for a plan reaches this point.
        connectBillingClient(BillingPriceCallback(productDetails, billingTypeEnum))
    }

    fun deliverPrice(
        billingTypeEnum: PremiumPlan,
        price: String
    ) {
        // Removes and copies the list under the lock and then invokes the callbacks outside it.
        // After removal, a new getProductPrice call starts a fresh request; if nothing is pending,
        // nothing is called.
        val callbacks = synchronized(this) {
            pendingPriceCallbacks.remove(billingTypeEnum)?.toList().orEmpty()
        }
        callbacks.forEach { it(price) }
    }

    fun startBillingFlow(
        billingTypeEnum: PremiumPlan,
        onPurchaseComplete: (transactionId: String) -> Any?
    ) {
        // Stored before connecting, so it is in place before the connection callback runs.
        purchaseCallback = onPurchaseComplete
        val productDetails = createProductQuery(billingTypeEnum)

        setProgressVisible(true)
        connectBillingClient(ActionHandler(productDetails, 4))
    }


    /**
     * Trims and lowercases product IDs, drops those not made only of a-z, 0-9 and '_', and removes duplicates
     */
    fun sanitizeProductIds(vararg productIds: String): List<String> {
        // Example: (" Premium_Monthly ", "premium_monthly", "bad-id") becomes "premium_monthly"
        // twice, "bad-id" fails the pattern because of the '-', and distinct keeps the first
        // occurrence, giving ["premium_monthly"].
        val result = productIds
            .map { it.trim().lowercase(Locale.ROOT) }
            .filter { productId ->
                val pattern = "^[a-z0-9_]+$".toPattern()
                pattern.matcher(productId).matches()
            }
        return result.distinct()
    }


}
