/*
 * Pairs the selected product details with the query type that returned them.
 */
package app.util

import com.android.billingclient.api.ProductDetails

data class ResolvedProductDetails(
    val productDetails: ProductDetails,
    val productType: String,
)
