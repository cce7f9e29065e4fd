package app.cache3

/**
 * A cached response with its raw JSON text and a lastUpdate stamp.
 */
data class ResponseStored(
    val id: String,
    val lastUpdate: Long,
    val jsonData: String
)
