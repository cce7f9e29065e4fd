/*
 * Builds an accordion list of participant events for the race, qualifying and sprint race sessions
 * of the campaign at GpIsStartedFragment.campaignPosition. setupCarousel asks buildPilotsItem for
 * each session. buildPilotsItem returns null when a session has no participant events, and only
 * non-null sessions get a header. Each content item pairs the session's events with the user's
 * team for that campaign and a flag for whether that team took part. The items go to
 * ParticipantAccordionAdapter together with a QuizFlowCallback, between showLoader and hideLoader.
 */
package ui.race

import accordion.AccordionContentItem
import accordion.AccordionItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.config.CampaignManager
import app.config.TeamSession
import app.domain.action.SessionType
import app.event.ui.ParticipantAccordionAdapter
import app.share.BindingFragment
import app.ui.binding.GpPilotsBinding
import app.ui.helpers.hideLoader
import app.ui.helpers.isDarkMode
import app.ui.helpers.showLoader
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.event.ParticipantEvent
import quiz.QuizFlowCallback

class GpPilotsFragment : BindingFragment<GpPilotsBinding>(GpPilotsBinding::inflate) {

    companion object {

        fun newInstance(): GpPilotsFragment {

            return GpPilotsFragment()
        }

    }

    override fun initViews() {

        setupCarousel()

    }

    fun buildPilotsItem(session: SessionType): AccordionContentItem? {

        val listEvent: List<ParticipantEvent> =
            CampaignManager.getListParticipantEventBy(GpIsStartedFragment.campaignPosition, session)!!
        if (listEvent.isEmpty()) {
            // A null return tells setupCarousel to skip this session's header entirely.
            return null
        }

        val isMyTeam = CampaignManager.didMyTeamParticipated(GpIsStartedFragment.campaignPosition, session)

        // The team depends only on the campaign, so all three sections receive the same
        // participantList.
        val team = TeamSession.getTeamByCampaign(
            CampaignManager.getCurrentCampaignId(GpIsStartedFragment.campaignPosition)
        )


        return AccordionContentItem(
            didMyTeamParticipated = isMyTeam,
            participantList = team,
            list = listEvent,
            darkMode = isDarkMode(),
            typeEvent = session
        )

    }

    fun setupCarousel() {
        showLoader()

        val itemList = mutableListOf<AccordionItem>()


        // Race and qualifying build twice, once for the null check and again for the content, so
        // each lookup runs twice; sprint race reuses its single result.
        if (buildPilotsItem(SessionType.RACE) != null) {
            itemList.add(
                AccordionItem(
                    headerText = getString(R.string.race_carousel_body_not_ended_title_race),
                    isExpanded = true,
                    contentItem = buildPilotsItem(SessionType.RACE)
                )
            )
        }

        if (buildPilotsItem(SessionType.QUALIFY) != null) {
            itemList.add(
                AccordionItem(
                    headerText = getString(R.string.race_carousel_body_not_ended_title_qualifications),
                    isExpanded = true,
                    contentItem = buildPilotsItem(SessionType.QUALIFY)
                )
            )
        }

        val sprintRaceItem = buildPilotsItem(SessionType.SPRINT_RACE)
        if (sprintRaceItem != null) {
            itemList.add(
                AccordionItem(
                    headerText = getString(R.string.race_carousel_body_not_ended_title_sprint_race),
                    isExpanded = true,
                    contentItem = sprintRaceItem
                )
            )
        }


        // Passed to the adapter as its item click listener, bound to this fragment.
        val onItemClickListener = QuizFlowCallback(this, 8)

        val adapter = ParticipantAccordionAdapter(itemList, onItemClickListener)
        // Each call appends another divider, so repeating setup on the same RecyclerView would
        // stack them.
        binding.containerRv.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.containerRv.layoutManager = LinearLayoutManager(requireActivity())
        binding.containerRv.adapter = adapter

        hideLoader()
    }
}
