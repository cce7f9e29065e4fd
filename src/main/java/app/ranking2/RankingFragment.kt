/*
 * Shows a fantasy ranking screen with a podium of the top three teams, the user's own row between
 * the teams just above and below, a gift badge, and a bottom sheet grid of campaigns for choosing
 * which ranking to show. Every click and every LiveData update is sent to RankingActionHandler as
 * an integer option code, so the reactions live outside this class. initViews wires those codes
 * and then calls setupBottomSheet, which picks between the not-started state and showRanking.
 * setupBottomSheet copies RankingManager.rankingGeneral into RankingManager.rankingShowed, and
 * showRanking reads that shared value for every label. campaignListForRanking must be assigned
 * before showRanking runs, because the per-campaign title looks up the shown campaign in it.
 */
package app.ranking2

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.campaignlist.CampaignAdapter
import app.campaigns.CampaignsViewModel
import app.config.AppConfig
import app.constants.ApiConstants
import app.config.CampaignManager
import app.config.RankingManager
import app.config.TeamSession
import app.grid.GridSpacingItemDecoration
import app.ranking3.RankingViewModel
import app.share.BindingFragment
import app.ui.binding.FragmentRankingBinding
import app.ui.helpers.applyBouncingEffect
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.isDarkMode
import app.ui.helpers.show
import app.util.AlertDialogs
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign
import com.gartalin.fantaapp.data.remote.dto.ranking.Ranking
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RankingFragment : BindingFragment<FragmentRankingBinding>(
    FragmentRankingBinding::inflate
) {

    /**
     * Built in setupBottomSheet with handler(0), so a tap on a campaign cell is handled as option
     * 0.
     */
    var adapter: CampaignAdapter? = null
    /**
     * Null until setupBottomSheet gets past its availability check; it then wraps the
     * bottomsheetShare view.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    val rankingViewModel: RankingViewModel by viewModels()
    private val campaignViewModel: CampaignsViewModel by viewModels()
    /**
     * Assigned only when the ranking is available and the general ranking is loaded; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var campaignListForRanking: List<Campaign>
    /**
     * Kept so the previous callback can be removed before a new one is added, leaving one listener
     * after repeated setups.
     */
    private var sheetStateListener: BottomSheetStateListener? = null

    companion object {
        @JvmStatic
        fun newInstance(): RankingFragment = RankingFragment()
    }

    /**
     * Gives the bottom container a black tint and tints the arrow white, multiplying the colour
     * into the arrow image.
     */
    override fun onDarkMode() {
        binding.containerBottom.backgroundTintList =
            ColorStateList.valueOf(
                requireContext().getResources().getColor(R.color.black)
            )
        binding.arrowIv.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.white),
            PorterDuff.Mode.MULTIPLY
        )
    }

    /**
     * Tints only the arrow; the bottom container tint is left as it is.
     */
    override fun onLightMode() {
        binding.arrowIv.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.black),
            PorterDuff.Mode.MULTIPLY
        )
    }

    override fun initViews() {
        // handler(2) opens the full ranking with its search.
        binding.myPositionClassificationCl.clickListener(handler(2))
        // Gift icon maps to option 3 and the sheet button to option 4.
        binding.giftIv.clickListener(handler(3))
        binding.bottomSheetButton.clickListener(handler(4))
        // Observers are bound to viewLifecycleOwner, so they stop delivering once the fragment
        // view is destroyed.
        rankingViewModel.getRankingByCampaign.observe(viewLifecycleOwner, FunctionObserver(handler(5)))
        campaignViewModel.getCampaigns.observe(viewLifecycleOwner, FunctionObserver(handler(6)))
        rankingViewModel.getRankingGeneral.observe(viewLifecycleOwner, FunctionObserver(handler(7)))

        setupBottomSheet()
    }

    // Each option code goes to RankingActionHandler: 0 campaign picked, 1 close sheet, 2 open the
    // full ranking, 3 gift alert, 4 open sheet, 5 campaign ranking, 6 campaign list, 7 general
    // ranking.
    private fun handler(option: Int) = RankingActionHandler(this, option)

    /**
     * The image follows the current theme, and the description formats RankingManager.myGiftValue
     * into the string before it is converted from HTML.
     */
    fun showGiftAlert() {
        var image = if (isDarkMode()) R.drawable.gift_winner_night else R.drawable.gift_winner_day
        AlertDialogs.showCustomAlert(
            requireActivity(),
            image,
            TextFormatter.getHtmlText(getString(R.string.ranking_gift_wallet_alert_title)),
            TextFormatter.getHtmlText(
                getString(
                    R.string.ranking_gift_wallet_alert_description,
                    RankingManager.myGiftValue
                )
            ),
            R.string.button_ok
        ).show()
    }

    fun setupBottomSheet() {
        // Returns before any sheet setup, so adapter, bottomSheetBehavior and the listener keep
        // whatever values they already had.
        if (!AppConfig.isRankingAvailable() || RankingManager.rankingGeneral == null) {
            showNotStarted()
            return
        }
        // Each setup resets the shown ranking to a copy of the general ranking; a null
        // rankingGeneral is ruled out by the check above.
        RankingManager.rankingShowed = RankingManager.rankingGeneral!!.copy()
        campaignListForRanking = rankingViewModel.getListRankingsRace(requireActivity().applicationContext)

        //setup adapter
        adapter = CampaignAdapter(campaignListForRanking, handler(0))
        // The five-column GridLayoutManager set a few lines below replaces this linear manager, so
        // the grid is what the list uses.
        binding.bottomSheetLayoutId.bottomsheetShareRecyclerview.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL, false)
        binding.bottomSheetLayoutId.bottomsheetShareRecyclerview.adapter = adapter
        binding.bottomSheetLayoutId.bottomsheetShareRecyclerview.isNestedScrollingEnabled = false
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.bottomSheetLayoutId.bottomsheetShare)
        binding.bottomSheetLayoutId.bottomsheetShareTitle.text = getString(R.string.nav_ranking)
        binding.bottomSheetLayoutId.bottomsheetShareRecyclerview.layoutManager = GridLayoutManager(
            requireContext(),
            5
        )
        // The count check stops repeated setups from stacking one spacing decoration on top of
        // another.
        if (binding.bottomSheetLayoutId.bottomsheetShareRecyclerview.itemDecorationCount == 0)
            binding.bottomSheetLayoutId.bottomsheetShareRecyclerview.addItemDecoration(
                GridSpacingItemDecoration(
                    0,
                    true
                )
            )
        sheetStateListener?.let { bottomSheetBehavior?.removeBottomSheetCallback(it) }
        val listener = BottomSheetStateListener(this)
        sheetStateListener = listener
        bottomSheetBehavior?.addBottomSheetCallback(listener)

        binding.bottomSheetLayoutId.bottomsheetSpeedClose.clickListener(handler(1))
        if (AppConfig.isRankingAvailable())
            showRanking()
        else
            showNotStarted()
    }

    /**
     * The scroll content is hidden in both cases. The animation and the started-event text appear
     * only when the first GP has started; otherwise the animation is hidden and notStartedTv keeps
     * its current text.
     */
    fun showNotStarted() {

        binding.containerSv.hide()
        binding.lottieAnimation.run {
            if (CampaignManager.isFirstGpStartedInAbsolute()) {
                this.show()
                binding.notStartedTv.text =
                    TextFormatter.getHtmlText(getString(R.string.label_event_not_started_ranking_started_event))
            } else
                this.hide()
        }

        binding.notStartedContainer.show()
    }

    @SuppressLint("SetTextI18n")
    fun showRanking() {
        // Reverses showNotStarted, hiding its views and revealing the ranking content and the
        // sheet button.
        binding.lottieAnimation.hide()
        binding.notStartedTv.hide()
        binding.notStartedContainer.hide()
        binding.containerSv.show()
        binding.bottomSheetButton.show()
        binding.containerParent.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.app_fantasy_dark
            )
        )
        binding.selectGp.applyBouncingEffect(1L)

        // Battle royale shows the general title with a trophy. Otherwise the campaign whose id
        // equals rankingShowed.rankingForCampaign supplies its city and flag; first() throws
        // NoSuchElementException when no campaign matches.
        if (RankingManager.isBattleRoyaleSelected()) {
            binding.titleTv.text =
                getString(R.string.ranking_classification_title) + "\n" + getString(R.string.ranking_general) + " 🏆"
        } else {
            val selectedEvent =
                campaignListForRanking.first { it.id == RankingManager.rankingShowed!!.rankingForCampaign }
            binding.titleTv.text =
                getString(R.string.ranking_classification_title) + "\n" + selectedEvent.cityName + " " + selectedEvent.flag
        }

        // Indexes 0, 1 and 2 are the first, second and third podium places for names, points and
        // pictures.
        binding.podiumFirstNameTv.text = RankingManager.getTeamName(RankingManager.rankingShowed, 0)
        binding.podiumSecondNameTv.text = RankingManager.getTeamName(RankingManager.rankingShowed, 1)
        binding.podiumThirdNameTv.text = RankingManager.getTeamName(RankingManager.rankingShowed, 2)

        binding.podiumFirstPointsTv.text =
            RankingManager.getTeamPoints(RankingManager.rankingShowed, 0)
        binding.podiumSecondPointsTv.text =
            RankingManager.getTeamPoints(RankingManager.rankingShowed, 1)
        binding.podiumThirdPointsTv.text =
            RankingManager.getTeamPoints(RankingManager.rankingShowed, 2)

        //images
        binding.teamImageFirst.setupTeamIconComponent(
            RankingManager.getTeamPicture(
                RankingManager.rankingShowed,
                0
            )
        )
        binding.teamImageSecond.setupTeamIconComponent(
            RankingManager.getTeamPicture(
                RankingManager.rankingShowed,
                1
            )
        )
        binding.teamImageThird.setupTeamIconComponent(
            RankingManager.getTeamPicture(
                RankingManager.rankingShowed,
                2
            )
        )

        //user position
        val ranking = RankingManager.rankingShowed
        // Without a created team or a myTeam entry, the row shows the generic classification title
        // and hides points and position.
        if (!TeamSession.isTeamCreated() || ranking?.myTeam == null) {
            binding.teamNameTv.show()
            binding.teamNameTv.text = getString(R.string.ranking_classification_title)
            binding.pointsTv.hide()
            binding.myPositionTv.hide()
        } else {
            // Only a positive position is shown, so 5 becomes "5°"; zero or a negative value hides
            // the label.
            if (RankingManager.getMyPosition(RankingManager.rankingShowed) > 0) {
                binding.myPositionTv.show()
                binding.myPositionTv.text =
                    "${RankingManager.getMyPosition(RankingManager.rankingShowed)}°"

            } else
                binding.myPositionTv.hide()

            binding.teamNameTv.text = RankingManager.getMyTeam()?.name
            binding.pointsTv.show()
            binding.pointsTv.text = RankingManager.getMyFantaPointsShowed(RankingManager.rankingShowed)
            // A null picture url falls back to a fixed placeholder string.
            binding.teamImageIv.setupTeamIconComponent(
                RankingManager.getMyTeam()?.pictureUrl ?: "|||"
            )
        }

        //next and prev ranking teams
        val previousTeam = RankingManager.getPreviousTeam(RankingManager.rankingShowed)

        // Hidden for a null team, a null position or a negative position. Position 0 passes the
        // check, and position 4 with 120 points renders as "4°" and "120 FP".
        if (previousTeam?.position == null || previousTeam.position?.let { it < 0 } == true) {
            binding.previousPositionClassificationCl.hide()
        } else {
            binding.previousPositionClassificationCl.show()
            binding.previousPositionTv.text = "${previousTeam.position}°"
            binding.previousTeamTv.text = previousTeam.name
            binding.previousPointsTv.text = "${previousTeam.fantaPoints} FP"
            binding.previousTeamImageIv.setupTeamIconComponent(previousTeam.pictureUrl)
            // Only dark mode tints the fade black; in light mode the gradient keeps its existing
            // tint.
            if (isDarkMode())
                binding.gradientPrevIv.backgroundTintList = ColorStateList.valueOf(
                    requireContext().getResources().getColor(R.color.black)
                )
        }

        val nextTeam = RankingManager.getNextTeam(RankingManager.rankingShowed)
        // Same visibility rule as the previous-team row: null or negative positions hide it.
        if (nextTeam?.position == null || nextTeam.position?.let { it < 0 } == true) {
            binding.nextPositionClassificationCl.hide()
        } else {
            binding.nextPositionClassificationCl.show()
            binding.nextPositionTv.text = "${nextTeam.position}°"
            binding.nextTeamTv.text = nextTeam.name
            binding.nextPointsTv.text = "${nextTeam.fantaPoints} FP"
            binding.nextTeamImageIv.setupTeamIconComponent(nextTeam.pictureUrl)
            if (isDarkMode())
                binding.gradientNextIv.backgroundTintList = ColorStateList.valueOf(
                    requireContext().getResources().getColor(R.color.black)
                )
        }


        // The badge and icon show whenever a gift is won, while the alert pops up only if
        // isAlertGiftShowed reports false for the shown ranking.
        if (RankingManager.haveIWonAGift(RankingManager.rankingShowed)) {
            if (!RankingManager.isAlertGiftShowed(RankingManager.rankingShowed))
                showGiftAlert()
            binding.giftTv.show()
            binding.giftIv.show()
        } else {
            binding.giftTv.hide()
            binding.giftIv.hide()
        }
    }
}
