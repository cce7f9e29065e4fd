/*
 * Handles the result of a product details query. It selects the first candidate id that came back,
 * and otherwise tries the fallback product type, retries after a delay or gives up. Each fallback
 * or retry calls BillingUtil.queryProducts again with the same product and callback, carrying the
 * retry count forward so the attempts stay bounded. The caller's callback receives the resolved
 * details together with the type that produced them, or null once retries are exhausted.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

private const val TAG = "BillingUtil"

class ProductQueryHandler(
    private val retryCount: Int,
    private val product: BillingProduct,
    private val productType: String,
    private val callback: (ResolvedProductDetails?) -> Any?,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>,
    ) {

        // Indexes the returned details by id so that selection follows the order of product.ids,
        // not list order; a duplicate id keeps its last entry.
        val productDetailsById = HashMap<String, ProductDetails>(productDetailsList.size)
        for (details in productDetailsList) {
            productDetailsById[details.productId] = details
        }

        // For example, ids [a, b] with only b returned selects b, while none returned gives null.
        val details = product.ids.firstNotNullOfOrNull { productDetailsById[it] }
        val returnedIds = productDetailsList.map { it.productId }

        Log.d(
            TAG,
            "Query result. code=${billingResult.responseCode}, message=${billingResult.debugMessage}, returnedIds=$returnedIds",
        )

        when {
            // 0 is the billing "OK" response code
            billingResult.responseCode == 0 &&
                details != null -> {
                Log.d(TAG, "Product selected for flow: ${details.productId}")
                callback.invoke(ResolvedProductDetails(details, productType))
            }

            // Runs only while the primary type is being queried, so a failing fallback query falls
            // to the retry branches instead of looping; it keeps the current retryCount.
            productType == product.productType &&
                product.fallbackProductType != null -> {
                Log.w(
                    TAG,
                    "No product for type=$productType. Trying fallback type=${product.fallbackProductType}",
                )
                BillingUtil.queryProducts(
                    queryRetries = retryCount,
                    product = product,
                    productType = product.fallbackProductType,
                    onPriceRetrieved = callback,
                )
            }

            // Requeries one second later on the main looper; starting from 0, counts 0, 1 and 2
            // retry and count 3 gives up.
            retryCount < 3 -> {
                Log.e(
                    TAG,
                    "Query failed for ${product.ids} with type=$productType: ${billingResult.debugMessage}. Retrying ${retryCount + 1}/3",
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    BillingUtil.queryProducts(
                        retryCount + 1,
                        product,
                        productType,
                        callback,
                    )
                }, 1000)
            }

            else -> {
                Log.e(
                    TAG,
                    "Maximum retry attempts reached for ${product.ids} with type=$productType. Query failed: ${billingResult.debugMessage}",
                )
                // Null tells the caller that no matching product was found even after the final
                // attempt.
                callback.invoke(null)
            }
        }
    }
}
