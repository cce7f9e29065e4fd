/*
 * Groups candidate product ids, tried in order, with a primary and an optional fallback query
 * type.
 */
package app.util

data class BillingProduct(
    val ids: List<String>,
    val productType: String,
    val fallbackProductType: String? = null,
)
