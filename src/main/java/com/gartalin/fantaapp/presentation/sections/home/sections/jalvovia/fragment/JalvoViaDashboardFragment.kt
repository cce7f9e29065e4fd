/*
 * Builds the podium-guessing dashboard. It reads the next campaign and decides from it whether
 * guessing is available, then fills a four-column participant grid and three podium slots. It also
 * writes a description with the city, the guessing start date and the race date. Availability sets
 * the grid's opacity, the start button's visibility and each podium's close button. showPodium
 * fills the slots and records the shown list in participants, and the view model's updatePodium
 * LiveData is observed for the lifetime of the view.
 */
package com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.fragment

import app.home.adapter.ActionLambda
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.JalvoViaBinding
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign
import app.config.CampaignManager
import app.config.ParticipantManager
import app.domain.action.SessionType
import app.grid.GridSpacingItemDecoration
import jalvovia.DescriptionScrollListener
import jalvovia.FunctionObserver
import jalvovia.JalvoViaLambda
import app.ui.helpers.applyBouncingEffect
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.invisible
import app.ui.helpers.loadImage
import app.ui.helpers.show
import java.util.Date
import listeners.GuessPodiumClickReference
import app.jalvovia.JalvoViaAdapter
import app.share.BindingFragment
import team.TeamViewModel
import app.util.DateUtil
import app.util.TextFormatter

class JalvoViaDashboardFragment: BindingFragment<JalvoViaBinding>(JalvoViaBinding::inflate) {

    companion object {

        const val TAG = "JalvoViaDashboardFragment"

        @JvmStatic
        fun newInstance(): JalvoViaDashboardFragment{
            return JalvoViaDashboardFragment()
        }
    }

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access.
     */
    val viewModel: TeamViewModel by viewModels()

    private var campaign : Campaign? = null
    /**
     * Stays false when there is no campaign, so every control gated on it behaves as unavailable.
     */
    private var jalvoViaAvailable = false

    /**
     * Public, and replaced as a whole by each showPodium call.
     */
    var participants = listOf<JalvoViaAdapter.PodiumPilot>()


    override fun initViews() {
        with(binding){
            startBtn.clickListener(JalvoViaLambda(this@JalvoViaDashboardFragment,
                0
            ))

            campaign = CampaignManager.getNextCampaign()
            // The && short-circuits, so jalvoViaIsAvailable and its !! are reached only when
            // campaign is non-null.
            jalvoViaAvailable =  campaign != null && CampaignManager.jalvoViaIsAvailable(campaign!!)

            // The adapter receives availability as a value. Later changes to jalvoViaAvailable
            // do not reach it.
            pilotsRv.adapter = JalvoViaAdapter(ParticipantManager.getParticipantForGuessThePodium(), jalvoViaAvailable, GuessPodiumClickReference(this@JalvoViaDashboardFragment, 2))
            // Four columns per row, so for example 10 participants fill rows of 4, 4 and 2.
            pilotsRv.layoutManager = GridLayoutManager(requireContext(), 4)

            pilotsRv.addItemDecoration(
                GridSpacingItemDecoration(
                    0,
                    true
                )
            )

            // getDimensionPixelSize rounds to whole pixels before the conversion to float.
            val smallerFontSize = resources.getDimensionPixelSize(R.dimen.smaller_font_size).toFloat()
            val smallFontSize = resources.getDimensionPixelSize(R.dimen.small_font_size).toFloat()

            // The listener takes the small size first and the smaller size second.
            pilotsRv.addOnScrollListener(DescriptionScrollListener(smallFontSize, smallerFontSize, this@JalvoViaDashboardFragment))

            // This must run after jalvoViaAvailable is set, because that flag decides whether
            // each podium's close button shows.
            showPodium(ParticipantManager.getPodiumPilots(),true)

            // finish() only schedules the activity's end. showPodium has already run, and the
            // lines after this block still run too.
            if(campaign == null) {
                requireActivity().finish()
            }else {
                // first throws NoSuchElementException if the campaign has no event whose type
                // equals SessionType.RACE.toString().
                val raceDate = campaign!!.events.first { it.type == SessionType.RACE.toString() }.dateStart
                val jalvoViaStartDate = CampaignManager.getDateStartJalvoVia(campaign!!)
                // The format arguments are, in order, the city name, the guessing start date and
                // the race date, each converted with hours and minutes.
                description.text = TextFormatter.getHtmlText(getString(R.string.guess_podium_dashboard_description, campaign!!.cityName, DateUtil.getConvertedDateWithHoursAndMinutes(jalvoViaStartDate),DateUtil.getConvertedDateWithHoursAndMinutes(Date(raceDate))))
                if(jalvoViaAvailable){
                    pilotsRv.alpha = 1f
                    startBtn.show()
                }else{
                    // At 0.4 alpha the grid stays visible but looks dimmed while guessing is
                    // unavailable.
                    pilotsRv.alpha = 0.4f
                    startBtn.hide()
                }
            }

            firstPodium.applyBouncingEffect( 1)
            secondPodium.applyBouncingEffect( 1)
            thirdPodium.applyBouncingEffect( 1)

            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so updates never reach a destroyed binding.
            viewModel.updatePodium.observe(viewLifecycleOwner, FunctionObserver(JalvoViaLambda(this@JalvoViaDashboardFragment,
                1)))
        }
    }

    override fun loadThemeColor() {
        super.loadThemeColor()
        // Runs after super, so the button tint is applied on top of the base theme handling.
        binding.startBtn.changeBackgroundTintByTheme()
    }

    fun showPodium(pilots: List<JalvoViaAdapter.PodiumPilot>, fullPodium: Boolean){
        with(binding){
            // These three lists are parallel by slot: index 0 is gold, 1 is silver and 2 is
            // bronze. pilots may hold at most three entries, because a fourth index has no slot.
            val podiums  = listOf(firstPodium, secondPodium, thirdPodium)
            val podiumsInfo  = listOf(firstPodiumLayout, secondPodiumLayout, thirdPodiumLayout)
            val colors = listOf(R.color.guess_gold, R.color.guess_silver, R.color.guess_bronzo)

            participants = pilots

            // The loop touches only slots that have a pilot, so slots beyond the list keep their
            // previous state.
            pilots.forEachIndexed { index, pilot ->
                podiums[index].show()
                if(jalvoViaAvailable){
                    podiumsInfo[index].close.show()
                }else{
                    podiumsInfo[index].close.hide()
                }
                podiumsInfo[index].nameTv.text = pilot.pilotName
                podiumsInfo[index].cardBg.loadImage(pilot.pictureUrl, false)
                podiumsInfo[index].containerInfo.setBackgroundColor(ContextCompat.getColor(requireContext(), colors[index]))
                // Each call sets a new listener that captures this pilot, replacing the one set
                // earlier on that close button.
                podiumsInfo[index].close.clickListener(ActionLambda(
                    7, this@JalvoViaDashboardFragment, pilot))
                // The last pass decides the result. With three pilots it ends at index 2, which
                // enables the button. With two pilots it ends at index 1, which disables it. An
                // empty list leaves the button as it was.
                startBtn.isEnabled = index == 2
            }

            // With a partial podium, two pilots hide the third slot and one pilot hides the
            // second. Any other count, including zero, hides the first slot.
            if(!fullPodium){
                if(pilots.size == 2){
                    thirdPodium.invisible()
                }else if(pilots.size == 1){
                    secondPodium.invisible()
                }else{
                    firstPodium.invisible()
                }
            }
        }
    }

}
