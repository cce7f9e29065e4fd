/*
 * Shows a description for a campaign: a dated message while the campaign manager reports it as not
 * started, and an in-progress message otherwise. newInstance stores the position in a companion
 * field before the fragment is built. initViews reads that field back, looks up the campaign and
 * its date, and fills the description with the translated type of its first event as HTML.
 */
package ui.race

import app.config.CampaignManager
import app.domain.action.SessionType
import app.share.BindingFragment
import app.ui.binding.CampaignNotStartedBinding
import app.util.DateUtil
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.event.Event

class CampaignNotStartedFragment :
    BindingFragment<CampaignNotStartedBinding>(CampaignNotStartedBinding::inflate) {

    companion object {
        const val TAG = "CampaignNotStartedFragment"
        /**
         * Shared by every instance; each newInstance call overwrites it, so a fragment created
         * earlier reads the most recent position.
         */
        var campaignPosition: Int = 0

        @JvmStatic
        fun newInstance(position: Int): CampaignNotStartedFragment {
            this.campaignPosition = position
            return CampaignNotStartedFragment()
        }

    }

    override fun initViews() {
        val campaign = CampaignManager.getCampaignByIndex(campaignPosition)
        // An unknown position leaves the description untouched.
        campaign ?: return
        val convertedDate = DateUtil
            .getConvertedDateWithHoursAndMinutes(CampaignManager.getCampaignDate(campaign))
        if (CampaignManager.campaignIsNotStarted(campaign)) {
            // Requires at least one event, and the first event's type string must equal a
            // SessionType constant name, or valueOf throws.
            binding.carouselBodyDescriptionTv.text = TextFormatter.getHtmlText(
                getString(
                    R.string.event_not_started_description,
                    convertedDate,
                    CampaignManager.getStringEventTypeTranslate(
                        requireContext(),
                        SessionType.valueOf((campaign.events[0] as Event).type)
                    )
                )
            )
        } else {
            // The in-progress string takes only the event type, with no date.
            binding.carouselBodyDescriptionTv.text = TextFormatter.getHtmlText(
                getString(
                    R.string.event_not_started_description_in_progress,
                    CampaignManager.getStringEventTypeTranslate(
                        requireContext(),
                        SessionType.valueOf((campaign.events[0] as Event).type)
                    )
                )
            )
        }
    }


}
