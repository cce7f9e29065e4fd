/*
 * Wraps the list of premium plans built from one response.
 */
package com.gartalin.fantaapp.domain.model.premium

data class PremiumModel(
    val premiumObject: List<PremiumObjectModel>
)
