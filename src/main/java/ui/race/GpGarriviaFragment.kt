/*
 * Builds an accordion list of garrivia data for the race, qualifying and sprint race sessions of
 * the campaign selected through GpIsStartedFragment.campaignPosition. initViews calls
 * buildGarriviaItem once per session and keeps only sessions whose map is non-empty. It hands the
 * headers and content to GarriviaAccordionAdapter in a vertical RecyclerView. The loader is shown
 * before any lookup and hidden once the adapter is attached.
 */
package ui.race

import accordion.AccordionContentItemGarrivia
import accordion.AccordionItemGarrivia
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.config.CampaignManager
import app.config.TeamSession
import app.domain.action.SessionType
import app.event.ui.GarriviaAccordionAdapter
import app.share.BindingFragment
import app.ui.binding.GpGarriviaBinding
import app.ui.helpers.hideLoader
import app.ui.helpers.isDarkMode
import app.ui.helpers.showLoader
import com.aloiadavide.fonefantasy.R

class GpGarriviaFragment : BindingFragment<GpGarriviaBinding>(GpGarriviaBinding::inflate) {

    companion object {

        fun newInstance(): GpGarriviaFragment {

            return GpGarriviaFragment()
        }

    }

    override fun initViews() {
        showLoader()

        val itemList = mutableListOf<AccordionItemGarrivia>()

        // Sections are added in order: race, qualifying, then sprint race. An empty garrivia map
        // skips that section.
        if (buildGarriviaItem(SessionType.RACE).mapGarriviaEvent.isNotEmpty()) {
            // Race and qualifying each call buildGarriviaItem twice, once for the check and once
            // for the content, so their lookups run twice and the stored item is a fresh build.
            itemList.add(
                AccordionItemGarrivia(
                    headerText = getString(R.string.race_carousel_body_not_ended_title_race),
                    isExpanded = true,
                    contentItem = buildGarriviaItem(SessionType.RACE)
                )
            )
        }

        if (buildGarriviaItem(SessionType.QUALIFY).mapGarriviaEvent.isNotEmpty()) {
            itemList.add(
                AccordionItemGarrivia(
                    headerText = getString(R.string.race_carousel_body_not_ended_title_qualifications),
                    isExpanded = true,
                    contentItem = buildGarriviaItem(SessionType.QUALIFY)
                )
            )
        }

        // Built once and reused for both the check and the content, unlike the two sections above.
        val sprintRaceItem = buildGarriviaItem(SessionType.SPRINT_RACE)
        if (sprintRaceItem.mapGarriviaEvent.isNotEmpty()) {
            itemList.add(
                AccordionItemGarrivia(
                    headerText = getString(R.string.race_carousel_body_not_ended_title_sprint_race),
                    isExpanded = true,
                    contentItem = sprintRaceItem
                )
            )
        }


        // If no session has data, the adapter gets an empty list and the RecyclerView shows
        // nothing.
        val adapter = GarriviaAccordionAdapter(itemList)
        // Each call appends a decoration, so running this again on the same RecyclerView would
        // stack dividers.
        binding.containerRv.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.containerRv.layoutManager = LinearLayoutManager(requireActivity())
        binding.containerRv.adapter = adapter

        hideLoader()
    }

    /**
     * Never returns null, unlike the pilots builder, so callers test mapGarriviaEvent for
     * emptiness instead. It reads GpIsStartedFragment.campaignPosition, which must already point
     * at the intended campaign.
     */
    fun buildGarriviaItem(session: SessionType): AccordionContentItemGarrivia {

        // The map is passed through unchanged; this fragment reads only whether it is empty.
        val listEvent: Map<String, Int> =
            CampaignManager.getMapScuderieEventBy(GpIsStartedFragment.campaignPosition, session)
        val isMyTeam = CampaignManager.didMyTeamParticipated(GpIsStartedFragment.campaignPosition, session)

        // Garrivia is keyed by the campaign id resolved from the position, not by the position
        // itself.
        val garrivia = TeamSession.getGarriviaByGP(
            CampaignManager.getCurrentCampaignId(GpIsStartedFragment.campaignPosition)
        )


        // darkMode is read from the current theme each time an item is built.
        return AccordionContentItemGarrivia(
            mapGarriviaEvent = listEvent,
            didMyTeamParticipated = isMyTeam,
            garriviaForGp = garrivia,
            darkMode = isDarkMode(),
            typeEvent = session
        )

    }
}
