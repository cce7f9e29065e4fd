/*
 * A singleton that answers questions about the campaigns (Grand Prix) stored in the local
 * database: ids, positions, date ranges, session results and whether time-based features are open.
 * Every query calls getCampaigns again, so an index always means a position in the list that
 * DatabaseManager returns at that moment. Two mutable fields are shared across calls. adShowed,
 * together with the UserSession premium status, decides how many result rows are returned.
 * bitmapBGFreeChangeTeam is filled by setBGForChangeTeam, and getNextCampaign checks it before
 * asking for the image reference.
 */
package app.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.domain.action.SessionState
import app.domain.action.SessionType
import app.util.AppLogger
import app.util.DateUtil
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign
import com.gartalin.fantaapp.data.remote.dto.event.Event
import com.gartalin.fantaapp.data.remote.dto.event.ParticipantEvent
import com.gartalin.fantaapp.data.remote.dto.event.GarriviaEvent
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import java.io.InputStream
import java.util.Date
import java.util.NoSuchElementException

object CampaignManager {

    /**
     * When true, getListParticipantEventBy returns full result lists even for non-premium users.
     */
    var adShowed = false

    var bitmapBGFreeChangeTeam: Bitmap? = null
    const val numberOfDriversToShow = 2

    /**
     * The JvmName keeps this getter from clashing on the JVM with the isAdShowed() function below,
     * which has the same signature.
     */
    val isAdShowed @JvmName("isAdShowedValue") get() = isAdShowed()

    /**
     * True only for a non-premium user for whom adShowed is still false.
     */
    fun isAdShowed() = !UserSession.isPremium() && !adShowed

    /**
     * Builds a new mutable list on each call, so changes made to it never reach the database.
     */
    fun getCampaigns() = DatabaseManager.getInstance().getAllCampaigns().toMutableList()

    fun getCurrentCampaignId(position: Int) = getCampaigns()[position].id

   /**
    * Returns -1 when no campaign has the id.
    */
   fun getCampaignPositionBy(id: String) = getCampaigns().indexOfFirst { it.id == id }

   fun getCampaignByIndex(index: Int): Campaign? {
       // Only the empty case is guarded, and an index outside a non-empty list still throws.
       return if (getCampaigns().size > 0) {
           getCampaigns()[index]
       } else {
           null
       }
    }

    fun getCampaignById(id: String) = getCampaigns().find { it.id == id }

    /**
     * Uses the team's entry for this campaign, or 0 when there is none, so the result looks like
     * "0 FP" or "125 FP".
     */
    fun getTotalPointsForGp(position: Int) = getCampaigns().let { campaigns ->
        val points = TeamSession.myTeam.teamCampaignList?.find { mC ->
            mC.idCampaign == campaigns[position].id
        }?.fantaPoints ?: 0
        "$points FP"
    }

    fun getStartAndEndDate(index: Int) = getCampaigns()[index].let { campaign ->
        val campaignStartDate = Date(campaign.dateStart)
        // The range ends at the race session's start, and at the current time when the campaign
        // has no race.
        val campaignEndDate = campaign.events.find { e -> e.type == SessionType.RACE.toString() }?.let { Date(it.dateStart) } ?: Date()
        val currentLocale = FormulaFantasyApplication.applicationContext().resources.configuration.locales[0]
        DateUtil.getConvertedDateForGp(campaignStartDate, campaignEndDate, currentLocale)
    }

    fun getLastEventOrInProgressId(): String {
        getCampaigns().forEach { c ->
            if (SessionState.IN_PROGRESS == c.state) {
                // The non-local return yields the first in-progress event of the first in-progress
                // campaign that has one, and an empty string is returned otherwise.
                c.events.find { e -> e.state == SessionState.IN_PROGRESS }?.id?.let { return it }
            }
        }
        return ""
    }

    fun getStringEventTypeTranslate(context: Context, event: SessionType) = when(event) {
            SessionType.QUALIFY -> context.getString(R.string.qualify)
            SessionType.SPRINT_RACE -> context.getString(R.string.sprint_race)
            SessionType.RACE -> context.getString(R.string.race)
    }

    val currentOrNextCampaignId: String @JvmName("currentOrNextCampaignId") get() = getCurrentOrNextCampaignId()

    fun getCurrentOrNextCampaignId(): String {
        val campaigns = getCampaigns()
        campaigns.forEachIndexed { _, campaign ->
            if (SessionState.IN_PROGRESS == campaign.state) {
                return campaign.id
            }
        }
        // With nothing in progress and nothing upcoming, this falls back to the first campaign and
        // throws on an empty list.
        return getNextCampaignNotStarted()?.id ?: campaigns[0].id
    }

    fun checkIfShowTotalPoints(index: Int) = getCampaigns().let { list ->
        TeamSession.myTeam.teamCampaignList?.any { it.idCampaign == list[index].id } ?: false
    }

    fun setBGForChangeTeam(input: InputStream) {
        try {
            bitmapBGFreeChangeTeam = BitmapFactory.decodeStream(input)
        } catch (e: Exception) {
            AppLogger.debug("ConfigManager", "Error to decode Bitmap")
        }
    }

    /**
     * True only when the team was created before the session started. A bad index or a missing
     * session throws, and the catch turns that into false.
     */
    fun didMyTeamParticipated(index: Int, sessionType: SessionType): Boolean {
        return try {
            val campaign = getCampaigns()[index]
            val creationDate = TeamSession.getMyTeamCreationDate()
            val event = campaign.events.first { e -> e.type == sessionType.toString() }
            creationDate < event.dateStart
        } catch (e: Exception) {
            AppLogger.debug("didMyTeamParticipated", "Event not found...")
            return false
        }
    }

    /**
     * Throws when there are no campaigns.
     */
    fun isFirstGpStartedInAbsolute() = Date() >= Date(getCampaigns()[0].dateStart)

    /**
     * Date(x).time is x again, so any positive dateEnd counts as finished and 0 counts as not
     * finished.
     */
    fun campaignIsFinished(campaign: Campaign) = Date(campaign.dateEnd).time > 0

    fun getNextCampaignNotStarted(): Campaign? {
        return getCampaigns().firstOrNull {
            // A dateEnd of 0 marks a campaign as open, and its start must also still lie in the
            // future.
            it.dateEnd == 0L && Date() < Date(it.dateStart)
        }
    }

    fun campaignIsNotStarted(campaign: Campaign): Boolean {
        // At the exact start instant this returns true while campaignIsStarted returns false.
        return Date() <= Date(campaign.dateStart)
    }

    fun campaignIsStarted(campaign: Campaign): Boolean {
        return Date() > Date(campaign.dateStart)
    }

    fun jalvoViaIsAvailable(campaign: Campaign): Boolean {
        // The window is open while the race start is more than 0 and less than 172800000 ms (48
        // hours) away. A race 30 hours ahead gives true, while 50 hours ahead or already started
        // gives false.
        return campaign.events.find { e -> e.type == SessionType.RACE.toString() }?.let { event ->
            val areTwoDayLeftBeforeRace = event.dateStart - Date().time < 172800000
            val moreThanADay = event.dateStart - Date().time > 0
            return areTwoDayLeftBeforeRace && moreThanADay
        } ?: false
    }

    /**
     * Uses the same 48-hour offset as jalvoViaIsAvailable and throws when the campaign has no
     * race event.
     */
    fun getDateStartJalvoVia(campaign: Campaign): Date {
        campaign.events.find { e -> e.type == SessionType.RACE.toString() }?.let { event ->
           // Two days (in milliseconds) before the race start
           return Date(event.dateStart - 172800000)
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    fun getNextCampaignDate(): Long? {
        return getNextCampaignNotStarted()?.dateStart
    }

    /**
     * A session counts as terminated once it has participant results. The index is only used on a
     * non-empty list and throws if it is out of range.
     */
    fun isEventTerminatedBy(index: Int, sessionType: SessionType): Boolean {
        val campaigns = getCampaigns()
        return if (campaigns.isNotEmpty()) {
            campaigns[index].events.find { it.type == sessionType.toString() }?.let { event ->
                if (event.participantEvent.isNotEmpty()) { return true }
            }
            false
        } else {
            false
        }
    }

    fun getListParticipantEventBy(index: Int, sessionType: SessionType): List<ParticipantEvent> {
        getCampaigns().let { camp ->
            if (isEventTerminatedBy(index, sessionType)) {
                // A free user who has not seen an ad gets the first numberOfDriversToShow + 1
                // rows, which is 3.
                val resultList = if (UserSession.isPremium() || adShowed) {
                    camp[index].events.first { it.type == sessionType.toString() }.participantEvent
                } else {
                    camp[index].events.first { it.type == sessionType.toString() }.participantEvent.take(numberOfDriversToShow+1)
                }
                return resultList
            } else {
                return mutableListOf()
            }
        }
    }

    fun getMapScuderieEventBy(index: Int, sessionType: SessionType): MutableMap<String, Int> {
        getCampaigns().let { camp ->
            return if (isEventTerminatedBy(index, sessionType)) {
                // Returns the event's own map, not a copy.
                camp[index].events.first { it.type == sessionType.toString() }.scuderieEvent
            } else {
                mutableMapOf()
            }
        }
    }

    /**
     * Creates each entry with position -1, sorts by points from highest to lowest, then numbers
     * the entries from 1. For example, {a=10, b=25} gives b at position 1 and a at position 2. The
     * sort is stable, so tied entries keep the map's order.
     */
    fun getGarriviaList(mapGarriviaEvent: MutableMap<String, Int>): List<GarriviaEvent> {
        val resultList = mutableListOf<GarriviaEvent>()
        mapGarriviaEvent.onEach { m ->
            resultList.add(GarriviaEvent(m.key, ParticipantManager.getNameGarriviaFromId(m.key), m.value, -1))
        }
        val sortedList = resultList.sortedWith { o1, o2 -> compareValues(o2.point, o1.point) }
        sortedList.forEachIndexed { index, garriviaEvent ->
            garriviaEvent.position = index + 1
        }
        return sortedList.toMutableList()
    }

    fun isGpEnded(index: Int): Boolean {
        val campaign = getCampaigns()
        campaign.let {
            if (campaign.size > 0) {
                // This method takes a 1-based index, unlike the others. An empty list returns
                // true, and index 0 throws.
                campaign[index-1].events.forEach {
                    if (it.state != SessionState.ENDED) {
                        return false
                    }
                }
            }
            return true
        }
    }

    fun nextEventOfCampaign(campaign: Campaign): Event? {
        // Returns the first event without an end time, or null when all have ended.
        return campaign.events.find { it.dateEnd == 0L }
    }

    fun atLeastOneEventHasEnded(index: Int): Boolean {
        getCampaigns().let {
            if (it.size > 0) {
                // Returns true on the first ended session, and an empty list gives false.
                it[index].events.forEach { event ->
                    if (event.state == SessionState.ENDED) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun getCampaignDate(campaign: Campaign) = Date(campaign.dateStart)

    fun getNextCampaign(resultCallback: ((String) -> Unit)? = null): Campaign? {
        for (c in getCampaigns()) {
            if (c.dateEnd == 0L) {
                // The callback receives the image reference only while no bitmap is loaded and the
                // reference is non-empty, so the image is requested at most until
                // setBGForChangeTeam succeeds.
                if (bitmapBGFreeChangeTeam == null && c.imageFreeChangeTeam.isNotEmpty()) {
                    resultCallback?.invoke(c.imageFreeChangeTeam)
                }
                return c
            }
        }
        return null
    }

    fun isChangeTeamEnable(): Boolean {
        // Team changes are closed when no campaign is open and while the open campaign is in
        // progress.
        val nextCampaign = getNextCampaign() ?: return false
        return (nextCampaign.state != SessionState.IN_PROGRESS)
    }
}
