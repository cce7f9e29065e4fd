/*
 * Holds optional UTM campaign, source and medium values, all null by default.
 */
package io.pellavex.service

class TrackingParams(
    val utmCampaign: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null
)
