/*
 * Room entity holding the last data sync state, with the app configuration kept as raw JSON text.
 * The primary key defaults to 0, so every instance built from a response has the same key.
 */
package app.sync

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.gartalin.fantaapp.data.remote.dto.config.LastSyncResponse

/** Last data sync info (quiz, rankings, config, campaigns). */
@Entity
data class LastSync(
    @PrimaryKey val id: Int = 0,
    val quizAvailable: Boolean,
    val participantUpdateDate: Long,
    val rankingBattleRoyalUpdateDate: Long,
    val campaignsUpdateDate: Long,
    val season: String,
    val fantapointsMax: Int,
    val configAppJson: String,
    val isSeasonFinished: Boolean
) {
    @Ignore
    constructor(response: LastSyncResponse) : this(
        quizAvailable = response.quizAvailable,
        participantUpdateDate = response.participantUpdateDate,
        rankingBattleRoyalUpdateDate = response.rankingBattleRoyalUpdateDate,
        campaignsUpdateDate = response.campaignsUpdateDate,
        season = response.season,
        fantapointsMax = response.fantapointsMax,
        configAppJson = response.configApp,
        isSeasonFinished = response.isSeasonFinished
    )
}
