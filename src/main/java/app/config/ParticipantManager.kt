/*
 * Resolves participant ids against the participant list from DatabaseManager and the garrivia
 * list, turning slim entries into full participants or event rows, reading garrivia colours and
 * names, and sorting by cost or captain flag. The participants property queries the database on
 * every read, so each lookup runs on a freshly fetched list. getParticipantForGuessThePodium fills
 * jalvoViaCache, and getJalvoViaModel and getPodiumPilots read only from that cache, so they find
 * nothing until it has been filled.
 */
package app.config

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color

import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.event.ParticipantEvent
import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import com.gartalin.fantaapp.data.remote.dto.participant.ParticipantSlim
import com.gartalin.fantaapp.data.remote.dto.garrivia.Garrivia

import app.jalvovia.JalvoViaAdapter.PodiumPilot

object ParticipantManager {
    /**
     * Starts empty; after getParticipantForGuessThePodium it holds one PodiumPilot per
     * participant, in descending cost order.
     */
    val jalvoViaCache = arrayListOf<PodiumPilot>()

    val participants: List<Participant>
        get() = DatabaseManager.getInstance().getParticipants()


    /**
     * Slim ids with no matching participant are dropped, and each matched participant object gets
     * the slim's captain flag. The stable sort moves captains ahead and otherwise keeps input
     * order, e.g. slims A (not captain), B (captain) give [B, A].
     */
    fun fromSlimToConcrete(listSlim: List<ParticipantSlim>): List<Participant> {
        val finalList = arrayListOf<Participant>()
        listSlim.forEach { slim ->
            val p = participants.firstOrNull { it.id == slim.id }
            if (p != null) {
                p.isCapitan = slim.isCapitan
                finalList.add(p)
            }
        }
        return finalList.sortedWith(CaptainFirstComparator())
    }

    /**
     * Same matching as fromSlimToConcrete, but each match becomes a ParticipantEvent carrying id,
     * name and surname, and the list keeps input order with no captain sorting.
     */
    fun fromSlimToConcreteForGarrivia(listSlim: List<ParticipantSlim>): List<ParticipantEvent> {
        val finalList = arrayListOf<ParticipantEvent>()
        listSlim.forEach { slim ->
            val p = participants.firstOrNull { it.id == slim.id }
            if (p != null) {
                p.isCapitan = slim.isCapitan
                finalList.add(ParticipantEvent(p.id, p.name, -111, -111, -111, "", p.surname))
            }
        }
        return finalList
    }

    fun getCarColorArray(garrivia: String = TeamSession.myTeam.garrivia): Array<String> {
        // Colours are kept as one "|"-separated string, e.g. "#FF0000|#FFFFFF" gives ["#FF0000",
        // "#FFFFFF"]. An unknown garrivia gives an empty array.
        return getGarriviaId(garrivia)?.colors?.split("|")?.toTypedArray() ?: arrayOf()
    }

    /**
     * Throws unless the garrivia exists and its first colour is a string that Color.parseColor
     * accepts.
     */
    fun getColorOfGarrivia(model: Participant): ColorStateList = ColorStateList.valueOf(Color.parseColor(getCarColorArray(model.id_garrivia)[0]))

    fun getJalvoViaModel(id: String): PodiumPilot? = jalvoViaCache.firstOrNull { it.id == id }

    /**
     * Returns the bitmap of the first fetched participant with the same id, or null when none
     * matches or its bitmap is unset.
     */
    fun getImageBitmap(participant: Participant): Bitmap? {
        participants.forEach {
            if (it.id == participant.id) {
                return it.pictureBitmap
            }
        }
        return null
    }

    fun getNameGarriviaFromId(id: String): String {
        return getGarriviaList().firstOrNull { it.id == id }?.name ?: ""
    }

    fun getParticipantForGuessThePodium(): MutableList<PodiumPilot> {
        val jalvoViaCache: MutableList<PodiumPilot> = participants.sortedWith(ParticipantCostComparator()).map { model ->
            PodiumPilot(id = model.id, pilotName = model.completeName(), pictureUrl = model.pictureUrl)
        }.toMutableList()
        // The cache is cleared and refilled rather than replaced, and that same list object is
        // returned, so edits by the caller change the cache.
        this.jalvoViaCache.clear()
        this.jalvoViaCache.addAll(jalvoViaCache)
        return this.jalvoViaCache
    }

    fun getParticipantListOrderByCost(): MutableList<Participant> = participants.sortedWith(ParticipantCostOrderComparator()).toMutableList()

    fun getParticipantsByGarrivia(garriviaID: String): List<Participant> = participants.filter { it.id_garrivia == garriviaID }

    // The adapter edits the list it gets, so the property form hands out a mutable copy.
    val podiumPilots @JvmName("podiumPilots") get() = getPodiumPilots().toMutableList()

    /**
     * Looks up the team's first, second and third picks in the cache and drops any not found, so
     * the result holds zero to three pilots in podium order.
     */
    fun getPodiumPilots(): List<PodiumPilot> {
        val mPodium = TeamSession.myTeam.jalvoVia
        return listOfNotNull(getJalvoViaModel(mPodium.first), getJalvoViaModel(mPodium.second), getJalvoViaModel(mPodium.third))
    }

    fun getGarriviaId(garrivia: String): Garrivia? = getGarriviaList().firstOrNull { it.id == garrivia }

    fun getGarriviaList(): List<Garrivia> = DatabaseManager.getInstance().getScuderie()

    fun getShortNameGarriviaFromId(id: String): String {

        // Unlike getGarriviaId, this match ignores case.
        val d = getGarriviaList().firstOrNull { it.id.equals(id, true) }?.shortName ?: ""
        println("Result: $d")
        return d
    }

    fun setImageBitmap(participant: Participant, bitmap: Bitmap) {
        participants.forEach {
            if (it.id == participant.id) {
                it.pictureBitmap = bitmap
            }
        }
    }
}

/**
 * Orders higher cost first: for costs 10 and 5, 5.compareTo(10) is negative, so 10 sorts before 5.
 */
class ParticipantCostComparator() : Comparator<Participant> {
    override fun compare(o1: Participant, o2: Participant): Int {
        return o2.cost.compareTo(o1.cost)
    }
}

class ParticipantCostOrderComparator() : Comparator<Participant> {
    override fun compare(model1: Participant, model2: Participant): Int {
        return model2.cost.compareTo(model1.cost)
    }
}

/**
 * Booleans compare with true above false, so swapping the operands puts captains first.
 */
class CaptainFirstComparator() : Comparator<Participant> {
    override fun compare(model1: Participant, model2: Participant): Int {
        return model2.isCapitan.compareTo(model1.isCapitan)
    }
}
