/*
 * Room DAO for cached responses keyed by id. Insert replaces any row with the same id, lookup
 * returns null when no row matches, and delete removes a row by id.
 */
package cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache3.ResponseStored

@Dao
interface StoredResponseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOne(item: ResponseStored)

    @Query("SELECT * FROM ResponseStored WHERE id = :id")
    fun getSingleResponseStored(id: String): ResponseStored?

    @Query("DELETE FROM ResponseStored WHERE id = :id")
    fun removeResponseStored(id: String)
}
