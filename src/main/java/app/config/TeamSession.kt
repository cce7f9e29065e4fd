/*
 * Holds the player's fantasy team and its coin budget in memory for the whole process. Two teams
 * are kept: savedTeam is set by setMyTeam, and changedTeam is a fresh team built by
 * initChangedTeam. The myTeam getter picks between them on teamChangeFlow, so most mutators edit
 * whichever team is active, while the display getters for name, position, points and created state
 * always read savedTeam. The remaining budget, currentPoints, is a separate counter moved by
 * subtractCurrentPoints and sumCurrentPoints. calculateFantaPoints instead recomputes a value from
 * the participants' costs.
 */
package app.config

import android.content.Context
import android.text.Spannable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.jalvovia.JalvoViaAdapter
import app.garrivia.GarriviaPagerAdapter
import app.util.DateUtil
import app.util.GradientTextSpan
import app.util.InstagramSharer
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.jalvoVia.JalvoViaModel
import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import com.gartalin.fantaapp.data.remote.dto.team.Team
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import java.util.Date

object TeamSession {
    /**
     * Team last passed to setMyTeam, held by reference; sorting in setMyTeam mutates the caller's
     * list.
     */
    private var savedTeam= Team()

    /**
     * The getter is renamed for the JVM so it doesn't clash with the explicit getCurrentPoints()
     * function; the same applies to totalPoints.
     */
    @get:JvmName("currentPoints") var currentPoints = 1000
        private set
    @get:JvmName("totalPoints") var totalPoints = 1000
        private set

    /**
     * The working team while teamChangeFlow is true; each initChangedTeam replaces it with an
     * empty Team.
     */
    private var changedTeam= Team()
    private var teamChangeFlow = false
    const val MAX_SELECTED_ITEMS = 5


    /**
     * Capped at 2 by incrementCoins and read only by showFirstCoin and showSecondCoin.
     */
    private var coinCount = 0

    fun checkIfCaptainSelected() = myTeam.participants?.firstOrNull { it.isCapitan } != null

    fun getTotalPoints() = totalPoints

    /**
     * A null list gives a null size, which is not equal to 5, so this is false; five picks with
     * currentPoints at -10 are also false.
     */
    fun checkIfAllParticipantSelected() = myTeam.participants?.size == MAX_SELECTED_ITEMS && getCurrentPoints() >= 0

    fun setTeamChangeFlow(flow: Boolean) {
        teamChangeFlow = flow
    }

    fun isTeamChangeFlow() = teamChangeFlow

    fun getCurrentPoints() = currentPoints

    /**
     * Also resets the remaining budget, discarding any spending already subtracted.
     */
    fun setTotalPoints(points: Int) {
        totalPoints = points
        currentPoints = points
    }

    fun setCurrentPoints(points: Int) {
        currentPoints = points
    }

    /**
     * The !! throws a NullPointerException on null, so callers must pass a cost.
     */
    fun subtractCurrentPoints(points: Int?) {
        currentPoints -= points!!
    }

    fun sumCurrentPoints(points: Int?) {
        currentPoints += points!!
    }

    // Every garrivia is selectable except the one of the current captain
    fun getAllGarriviaExceptedCaptain(): MutableList<GarriviaPagerAdapter.GarriviaItem> {
        // With no captain the fallback id matches no real garrivia only if no item has that id;
        // item order follows ParticipantManager's list.
        val garriviaToHide = myTeam.participants?.firstOrNull { it.isCapitan }?.id_garrivia ?: ""

        return ParticipantManager.getGarriviaList().map {
            GarriviaPagerAdapter.GarriviaItem(it.id, it.name, it.id != garriviaToHide)
        }.toMutableList()
    }

    fun removeCurrentParticipants(model: Participant) {
        // Removes only the first participant with that id and does not refund its cost to
        // currentPoints.
        myTeam.participants?.firstOrNull {it.id == model.id}?.let { myTeam.participants?.remove(it)}
    }
    fun showFirstCoin(): Boolean {
        return coinCount >= 1 || UserSession.isPremium()
    }

    fun showSecondCoin(): Boolean {
        return coinCount >= 2 || UserSession.isPremium()
    }

    fun resetCoins(){
        coinCount = 0
    }
    fun incrementCoins() {
        // Saturates: a third call leaves the count at 2.
        if(coinCount < 2)
            coinCount++
    }

    /**
     * Appends without checking duplicates or MAX_SELECTED_ITEMS, and does not charge the cost.
     */
    fun addCurrentParticipants(model: Participant) {
        myTeam.participants?.add(model)
    }

    fun findParticipantById(id: String) : JalvoViaAdapter.PodiumPilot {
        // first throws NoSuchElementException when no podium pilot has this id.
        return ParticipantManager.getParticipantForGuessThePodium().first {it.id == id}
    }

    fun getPodiumPilots(jalvoVia: JalvoViaModel? = null): MutableList<JalvoViaAdapter.PodiumPilot?> {
        // An explicit jalvoVia overrides the team's own podium; the result keeps first, second,
        // third order.
        val teamPodium = myTeam.jalvoVia.copy()
        val podium = jalvoVia ?: teamPodium
        val pilots= mutableListOf<JalvoViaAdapter.PodiumPilot?>()
        pilots.add(findParticipantById(podium.first))
        pilots.add(findParticipantById(podium.second))
        pilots.add(findParticipantById(podium.third))
        return pilots
    }

    /**
     * With total 1000 and costs 300, 250 and null, fantaPoints becomes 450; currentPoints is not
     * consulted.
     */
    fun calculateFantaPoints() {
        var totalScore = getTotalPoints()
        myTeam.participants?.forEach {totalScore -= it.cost ?: 0}

        myTeam.fantaPoints = totalScore
    }

    fun setPilotIconColors(generateString: String) {
        myTeam.imageTeamColors = generateString
    }

    /**
     * Only the saved name is carried over; the budget restarts at totalPoints, and from here
     * myTeam returns changedTeam.
     */
    fun initChangedTeam() {
        changedTeam = Team()
        changedTeam.currentPoints = totalPoints
        currentPoints = totalPoints
        changedTeam.teamName = savedTeam.teamName
        teamChangeFlow = true
    }

    /**
     * Leaves teamChangeFlow, changedTeam and coinCount untouched.
     */
    fun reset() {
        savedTeam = Team()
        setTotalPoints(AppConfig.maxFantaCoins)
        currentPoints = totalPoints
    }

    /**
     * Only leaves the change flow; edits in changedTeam are not copied into savedTeam here.
     */
    fun resetChangedTeam() {
        teamChangeFlow = false
    }

    /**
     * Unlike reset, clears the captain flag on every participant ParticipantManager holds and
     * leaves totalPoints as it is.
     */
    fun resetTeam() {
        savedTeam = Team()
        ParticipantManager.getParticipantListOrderByCost().forEach { it.isCapitan = false }
        currentPoints = AppConfig.maxFantaCoins
    }

    fun getTeamByCampaign(id: String): MutableList<Participant> {
        // The return inside forEach exits the function, so the first matching campaign wins; with
        // no match, startTeam is returned and !! throws if it is null.
        savedTeam.teamCampaignList?.forEach { if(it.idCampaign == id) return ParticipantManager.fromSlimToConcrete(it.participants!!).toMutableList() }
        return savedTeam.startTeam!!
    }

    fun resetCountChangeTeam() {
        myTeam.countChangeTeam = 0
    }

    /**
     * Same first-match search by campaign id; null when nothing matches or the list is null.
     */
    fun getGarriviaByGP(currentCampaignId: String) : String?{
        savedTeam.teamCampaignList?.forEach { if(it.idCampaign == currentCampaignId) return it.garrivia }
        return null
    }

    fun changeCaptain(item: Participant) {
        // Sets the flag on the matching id and clears it on every other participant, so the
        // previous captain loses it.
        myTeam.participants?.forEach { it.isCapitan = it.id == item.id }
    }

    /**
     * When the list is null, this returns a new empty list, so adding to it does not reach the
     * team.
     */
    fun getParticipants() = myTeam.participants ?: mutableListOf()

    fun getCurrentParticipants() = myTeam.participants ?: mutableListOf()

    fun getCurrentChangedTeamParticipant() = changedTeam.participants ?: mutableListOf()

    fun getCurrentChangedTeamParticipantsSize() = changedTeam.participants?.size ?: 0

    fun getParticipantSize() = myTeam.participants?.size ?: 0

    fun getCurrentCaptain() = myTeam.participants?.firstOrNull { it.isCapitan }

    fun getMyTeamId() = myTeam.id

    fun getMyTeamCreationDate() = myTeam.creationDate

    fun getTeamName(): String {
        // Reads savedTeam even during a team change.
        return if (savedTeam.teamName.isNotEmpty()) savedTeam.teamName else "-"
    }

    /**
     * Resets the budget to AppConfig.maxFantaCoins but leaves teamChangeFlow alone, so during a
     * change myTeam still returns changedTeam.
     */
    fun setMyTeam(team: Team) {
        setTotalPoints(AppConfig.maxFantaCoins)
        savedTeam = team
        team.participants?.let {
            val teamComparator = CaptainFirstComparator()
            if (it.size > 1) {
                it.sortWith(teamComparator)
            }
        }
    }

    fun setGarrivia(garrivia: String) {
        myTeam.garrivia = garrivia
    }

    /**
     * Builds text like "820/1000" in bold with a single-colour gradient; a negative current value
     * swaps the colour for app_fantasy_default.
     */
    fun getFormattedSpannablePoints(context: Context, @ColorRes colorId:Int): Spannable {
        val currentPoints = getCurrentPoints().toString()
        val betweenPoints = "/"
        val totalPoints = getTotalPoints().toString()

        val realString = "$currentPoints$betweenPoints$totalPoints"
        val spannableString = TextFormatter.getBoldSpannable(realString)
        var color = colorId
        if(getCurrentPoints() < 0) {
            color = R.color.app_fantasy_default
        }

        spannableString.setSpan(
            GradientTextSpan(
                realString, realString, ContextCompat.getColor(context, color), ContextCompat.getColor(context, color)
            ),
            realString.indexOf(""),
            realString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        return spannableString
    }

    fun setMyTeamName(name: String) {
        // Whitespace is trimmed before storing on the active team.
        myTeam.teamName = name.trim()
    }

    // While a team change is in progress the edited team is used instead of the saved one
    val myTeam: Team
        @JvmName("myTeam") get() {
            return if (!teamChangeFlow) savedTeam else changedTeam
        }

    fun getMyTeam() = myTeam

    // Property forms the callers use.
    val currentParticipants @JvmName("currentParticipants") get() = getCurrentParticipants()
    val participantSize @JvmName("participantSize") get() = getParticipantSize()
    val currentCaptain @JvmName("currentCaptain") get() = getCurrentCaptain()
    val counterChangeTeam @JvmName("counterChangeTeam") get() = getCounterChangeTeam()
    val allGarriviaExceptedCaptain @JvmName("allGarriviaExceptedCaptain") get() = getAllGarriviaExceptedCaptain()
    val myTeamId @JvmName("myTeamId") get() = getMyTeamId()
    val teamName @JvmName("teamName") get() = getTeamName()
    /**
     * The setter goes through setMyTeamName, so values are trimmed; the getter reads the active
     * team.
     */
    var myTeamName: String
        @JvmName("myTeamName") get() = myTeam.teamName
        @JvmName("myTeamName") set(value) = setMyTeamName(value)
    var pilotIconColors: String
        @JvmName("pilotIconColors") get() = myTeam.imageTeamColors
        @JvmName("pilotIconColors") set(value) = setPilotIconColors(value)
    var garrivia: String
        @JvmName("garrivia") get() = myTeam.garrivia
        @JvmName("garrivia") set(value) = setGarrivia(value)

    fun setCode(text: String) {
        myTeam.idEvriBex = text
    }

    fun getFantaPoints(): String {
       // Shows "-" until the saved team has at least one participant.
       if(isTeamCreated()){
           return if (savedTeam.fantaPoints == 0)
                "${savedTeam.fantaPoints} FP"
            else
                "${savedTeam.fantaPoints} FP"
        } else {
           return "-"
       }

    }

    fun getMyPosition(): String {
       // Null or values below 1 show "-"; a position of 3 gives "3°".
       return if (savedTeam.position != null && savedTeam.position!! >= 1){
            savedTeam.position.toString()+"°"
        } else
           "-"
    }

    fun getCounterChangeTeam() = myTeam.countChangeTeam

    fun getInstagramBonus(): String {
        val rewardTeam= myTeam.rewardTeam
        // The bonus is a fixed "5 FP" once tagged.
        return if(rewardTeam.isTagInstagram) "5 FP" else "0 FP"
    }

    fun getInitialFantaPoints(): String {
        return myTeam.rewardTeam.initialFantaPoints.toString() + " FP"
    }

    fun getFantaQuizFP() = "${myTeam.rewardTeam.quizPoints} FP"

    /**
     * Looks only at savedTeam, so participants picked in changedTeam don't count.
     */
    fun isTeamCreated() = !savedTeam.participants.isNullOrEmpty()

    fun showInstagramBonus(): Boolean {
        val packageManager = FormulaFantasyApplication.applicationContext().packageManager
        // Offered only when not yet tagged and the sharer reports the app is available.
        return !myTeam.rewardTeam.isTagInstagram
                && InstagramSharer.checkIfIsAvailable(packageManager!!)
    }

    fun getLastUpdate(): String? {
        // lastUpdate is read as epoch milliseconds through Date(long).
        return DateUtil.getConvertedDate(Date(myTeam.lastUpdate))
    }

}
