package app.evdenor

import com.gartalin.fantaapp.common.other.LoadingState
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign

class EvdeNorFragment : BindingFragment<EvdeNorBinding>(EvdeNorBinding::inflate) {

    private val viewModel: CampaignsViewModel by viewModels()

    override fun initViews() {
        viewModel.getCampaigns.observe(viewLifecycleOwner, ::observeCampaigns)
        arguments?.getBoolean(IS_FROM_CARD, false)
        // Exactly one of the campaign list and the not-started text is visible; the list is built
        // only when the GP is available.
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

        binding.itemsContainerRv.layoutManager = LinearLayoutManager(activity)
        binding.itemsContainerRv.adapter = CampaignAdapter(
            dataSet = CampaignManager.getCampaigns(),
            activity = requireActivity(),
            quizCallback = {
                quiz ->
                when (quiz.status) {
                    // Only unvisited quizzes report the selection to analytics; a started quiz
                    // reopens without it.
                    QuizStatus.UNVISITED.value -> {
                        FirebaseAnalyticsHelper.onCampaignSelected(quiz.mantraTitle)
                        // A quiz without an id is ignored; the labelled return leaves the callback
                        // without launching anything.
                        launchQuiz(quiz.id ?: return@CampaignAdapter)
                    }
                    QuizStatus.STARTED.value -> {
                        launchQuiz(quiz.id ?: return@CampaignAdapter)
                    }
                    // Completed and expired quizzes both open the report; any other status does
                    // nothing.
                    QuizStatus.COMPLETED.value,
                    QuizStatus.EXPIRED.value -> {
                        showQuizReport(quiz.id ?: return@CampaignAdapter)
                    }
                }
            },
            campaignCallback = {
                title ->
                showMatchesDialog(title)
            }
        )

        binding.title.text = TextFormatter.getHtmlText(getString(R.string.gp_title, AppConfig.seasonYear))
    }

    private fun observeCampaigns(state: UIState<List<Campaign?>?>) {
        when (state) {
            is UIState.Success -> {
            }
            is UIState.Failure -> {
                // The view may already be gone when a failure arrives, so the snackbar appears
                // only while one exists.
                view?.let { showSnackbar(it, state.message) }
            }
            is LoadingState -> {
            }
        }
    }

    companion object {

        private const val IS_FROM_CARD = "IS_FROM_CARD"

        @JvmStatic
        fun newInstance(fromCard: Boolean = false): EvdeNorFragment {
            return EvdeNorFragment().apply {
                // The flag is kept in the arguments bundle so it survives the system recreating
                // the fragment.
                arguments = Bundle().apply { putBoolean(IS_FROM_CARD, fromCard) }
            }
        }
    }
}
