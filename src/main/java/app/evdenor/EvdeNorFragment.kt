/*
 * Shows the season's GP campaign list when AppConfig reports GP as available, and otherwise only a
 * not-started message. initViews first subscribes to the view model's campaigns data for the
 * view's lifecycle. It then switches between the two layouts. populateCampaigns fills the
 * RecyclerView from CampaignManager and sets the season title. newInstance is the entry point and
 * stores a boolean flag in the fragment arguments.
 */
package app.evdenor

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.campaigns.ActionHandler
import app.campaigns.CampaignsViewModel
import app.config.AppConfig
import app.config.CampaignManager
import app.share.BindingFragment
import app.ui.binding.EvdeNorBinding
import app.ui.helpers.hide
import app.ui.helpers.show
import app.util.TextFormatter
import campaign.CampaignAdapter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.gp.detail.activity.VelleRiaActivity
import quiz.QuizFlowCallback

class EvdeNorFragment : BindingFragment<EvdeNorBinding>(EvdeNorBinding::inflate) {

    private val viewModel: CampaignsViewModel by viewModels()

    override fun initViews() {
        // The campaigns state is handled by ActionHandler kind 24.
        viewModel.getCampaigns.observe(viewLifecycleOwner) { ActionHandler(this, 24)(it) }
        arguments?.getBoolean(IS_FROM_CARD, false)
        // The two branches show mutually exclusive layouts: the background with the list, or the
        // not-started text. The adapter is attached only in the available branch.
        if (AppConfig.isGPAvailable()) {
            binding.notStartedTv.hide()
            binding.background.show()
            binding.itemsContainerRv.show()
            populateCampaigns()
        } else {
            binding.background.hide()
            binding.itemsContainerRv.hide()
            binding.notStartedTv.show()
        }
    }

    fun populateCampaigns() {
        val currentCampaignPosition = CampaignManager.getCurrentOrNextCampaignId()
        CampaignManager.getCampaignPositionBy(currentCampaignPosition)

        // A LinearLayoutManager lays the campaign items out as a single scrolling list.
        binding.itemsContainerRv.layoutManager = LinearLayoutManager(activity)
        // A tapped GP opens its detail screen; the loader is hidden once a circuit image loads.
        binding.itemsContainerRv.adapter = CampaignAdapter(
            CampaignManager.getCampaigns(),
            requireActivity(),
            QuizFlowCallback(this, 7)
        ) { campaign, position -> VelleRiaActivity.start(requireContext(), campaign.id, position) }

        // The title string resource is formatted with the season year and then rendered as HTML,
        // so markup in the resource is displayed as styled text.
        binding.title.text = TextFormatter.getHtmlText(getString(R.string.gp_title, AppConfig.seasonYear))
    }

    companion object {

        private const val IS_FROM_CARD = "IS_FROM_CARD"

        @JvmStatic
        fun newInstance(fromCard: Boolean = false): EvdeNorFragment {
            return EvdeNorFragment().apply {
                arguments = Bundle().apply { putBoolean(IS_FROM_CARD, fromCard) }
            }
        }
    }
}
