/*
 * Click handler for two screens, with its behaviour fixed by the public constructor that built it.
 * The fragment-and-ImageView constructor sets mode 0. That mode reads the participant at index
 * from TeamSession's team, makes it captain and has the fragment mark it on the given image. The
 * adapter-and-campaign constructor sets mode 1, which forwards the campaign and index to the
 * adapter's clickListener. The private constructor leaves the other mode's fields null, so the
 * non-null assertions depend on the right constructor being used.
 */
package presentation.createteam.garrivia

import android.util.Log
import android.view.View
import android.widget.ImageView
import app.config.TeamSession
import campaign.CampaignAdapter
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign
import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamChooseCaptainFragment

class CreateTeamCaptainCallback private constructor(
    private val mode: Int,
    private val index: Int,
    private val fragment: CreateTeamChooseCaptainFragment? = null,
    private val imageView: ImageView? = null,
    private val campaignAdapter: CampaignAdapter? = null,
    private val campaign: Campaign? = null
) : (Any?) -> Unit {

    constructor(index: Int, fragment: CreateTeamChooseCaptainFragment, imageView: ImageView) : this (0, index, fragment, imageView)
    constructor(campaignAdapter: CampaignAdapter, campaign: Campaign, index: Int) : this(1, index, campaignAdapter = campaignAdapter, campaign = campaign)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val it = p1 as View
                val participants = TeamSession.myTeam.participants
                // The guard rejects a null, empty or too short list. For example, index 5 with 5
                // participants is out of range, so it is only logged and the captain stays
                // unchanged.
                if (participants != null && participants.isNotEmpty() && index < participants.size) {
                    val participant: Participant = participants[index]
                    TeamSession.changeCaptain(participant)
                    fragment?.selectCaptain(participant, imageView!!)
                } else {
                    Log.e("CreateTeamChooseCaptain", "Invalid index access: $index, participants size: ${participants?.size ?: 0}")
                }
            }
            else -> {
                val it = p1 as View
                campaignAdapter!!.clickListener.invoke(campaign!!, index)
            }
        }
    }
}
