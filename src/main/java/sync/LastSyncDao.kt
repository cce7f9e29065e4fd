/*
 * Room access to LastSync: insertOne overwrites a row on a key conflict, and getAll returns every
 * row.
 */
package sync

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.sync.LastSync

@Dao
interface LastSyncDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOne(item: LastSync)

    @Query("SELECT * FROM LastSync")
    fun getAll(): List<LastSync>
}
