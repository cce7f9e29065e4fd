/*
 * Defines a Room database with two tables, LastSync and ResponseStored. ResponseStored caches
 * whole API responses as Gson JSON under fixed string keys: CAMPAIGNS, PARTICIPANT_GARRIVIA and
 * RANKING_BATTLE_ROYAL. Writers serialize a response together with its update timestamp. Readers
 * look up the key and decode the JSON, and they differ in how they treat a missing row.
 * setupInstance must run before getInstance, and the singleton it builds allows main-thread
 * queries and applies the migration from version 2 to version 3.
 */
package com.gartalin.fantaapp.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache3.ResponseStored
import cache.StoredResponseDao
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign
import com.gartalin.fantaapp.data.remote.dto.config.LastSyncResponse
import com.gartalin.fantaapp.data.remote.dto.participant.GetParticipantsAndGarriviaRequest
import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import com.gartalin.fantaapp.data.remote.dto.ranking.Ranking
import com.gartalin.fantaapp.data.remote.dto.garrivia.Garrivia
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import database.DatabaseMigration
import app.sync.LastSync
import sync.LastSyncDao

@Database(entities = [LastSync::class, ResponseStored::class], version = 3, exportSchema = false)
abstract class DatabaseManager : RoomDatabase() {

    // dao getter
    abstract fun responseStoredDao(): StoredResponseDao
    abstract fun lastSyncDao(): LastSyncDao

    /**
     * fun insertion
     */
    fun addCampaigns(res: List<Campaign>, lastUpdate: Long) {
        // The lastUpdate timestamp is stored beside the JSON in the same row.
        responseStoredDao().insertOne(ResponseStored("CAMPAIGNS", lastUpdate, Gson().toJson(res)))
    }

    fun addParticipantGarrivia(res: GetParticipantsAndGarriviaRequest, lastUpdate: Long) {
        responseStoredDao().insertOne(ResponseStored("PARTICIPANT_GARRIVIA", lastUpdate, Gson().toJson(res)))
    }

    fun addRankingBattleRoyal(res: Ranking, lastUpdate: Long) {
        responseStoredDao().insertOne(ResponseStored("RANKING_BATTLE_ROYAL", lastUpdate, Gson().toJson(res)))
    }

    /**
     * Wraps the server response in a LastSync entity row.
     */
    fun addLastSync(res: LastSyncResponse) = lastSyncDao().insertOne(LastSync(res))


    /**
     * fun getter
     */

    fun getResponseStoredById(id: String) = responseStoredDao().getSingleResponseStored(id)

    /**
     * Empty while the calendar was never stored (a new install before the sync chain stores it).
     */
    fun getAllCampaigns(): List<Campaign> {
        val jsonResponse = responseStoredDao().getSingleResponseStored("CAMPAIGNS")
        // TypeToken keeps the List<Campaign> element type, which a plain class literal would
        // erase, so Gson builds Campaign objects rather than maps.
        val listType = object : TypeToken<List<Campaign>>() {}.type
        return Gson().fromJson(jsonResponse?.jsonData ?: return emptyList(), listType)
    }

    /**
     * Participants and scuderie share the PARTICIPANT_GARRIVIA record; both getters decode the
     * whole request and throw if it is absent.
     */
    fun getScuderie(): List<Garrivia> {
        val jsonResponse = responseStoredDao().getSingleResponseStored("PARTICIPANT_GARRIVIA")
        return Gson().fromJson(jsonResponse!!.jsonData, GetParticipantsAndGarriviaRequest::class.java).scuderie
    }

    fun getParticipants(): List<Participant> {
        val jsonResponse = responseStoredDao().getSingleResponseStored("PARTICIPANT_GARRIVIA")
        return Gson().fromJson(jsonResponse!!.jsonData, GetParticipantsAndGarriviaRequest::class.java).participants
    }

    fun getBattleRoyal(): Ranking? {
        val jsonResponse = responseStoredDao().getSingleResponseStored("RANKING_BATTLE_ROYAL")
        // Unlike the participant getters, a missing row gives null here instead of throwing.
        return jsonResponse?.let { Gson().fromJson(it.jsonData, Ranking::class.java) }
    }

    /**
     * Only the first row counts; an empty table yields a zeroed LastSync with quizAvailable false.
     */
    val lastSync @JvmName("lastSync") get() = getLastSync()

    fun getLastSync(): LastSync {
        return lastSyncDao().getAll().firstOrNull() ?: LastSync(
            LastSyncResponse(
                quizAvailable = false,
                campaignsUpdateDate = 0,
                rankingBattleRoyalUpdateDate = 0,
                participantUpdateDate = 0
            )
        )
    }

    /**
     * fun clean
     */

    fun cleanBattleRoyal() = responseStoredDao().removeResponseStored("RANKING_BATTLE_ROYAL")


    companion object {
        // Volatile so that a thread reading instance without the lock sees the fully built
        // database.
        @Volatile
        private var instance: DatabaseManager? = null
        fun getInstance(): DatabaseManager {
            // Throws NullPointerException if setupInstance has not run yet.
            return instance!!
        }

        fun setupInstance(context: Context) {
            // The lock and the null check make sure repeated or concurrent setup calls build only
            // one database.
            synchronized(this) {
                if (instance == null) {
                    // ROOM_DB_PASSPHRASE is passed here as the database file name.
                    val builder = Room.databaseBuilder(
                        context.applicationContext,
                        DatabaseManager::class.java,
                        "ROOM_DB_PASSPHRASE"
                    )
                    // Without this, Room throws when these synchronous DAO calls run on the main
                    // thread.
                    builder.allowMainThreadQueries()
                    builder.addMigrations(MIGRATION_2_3)
                    instance = builder.build()
                }
            }
        }

        // Registered in setupInstance, so a version 2 file is upgraded to version 3 through it.
        val MIGRATION_2_3 = DatabaseMigration(2, 3)
    }

}
