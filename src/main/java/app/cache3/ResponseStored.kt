/*
 * Room row: JSON text keyed by id with update time.
 */
package app.cache3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ResponseStored(
    @PrimaryKey val id: String,
    val lastUpdate: Long,
    val jsonData: String
)
