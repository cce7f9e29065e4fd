/*
 * Shows the user's leagues as a swipeable card pager, and loads them or joins a league from a
 * deeplink when the view is set up. initViews first subscribes two view-model LiveData streams to
 * LeagueStateHandler objects and only then starts getAllLeagues or addLeague, so results always
 * reach a registered observer. setupViewPager fills the pager from LeagueState and sets a
 * description text that depends on the subscription; it reads binding, so it needs a created view.
 * LeagueStateHandler, LeagueNavigationAction and PageChangeListener each take this fragment in
 * their constructor, and PageChangeListener reads its binding.
 */
package league.dashboard

import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.config.AppConfig
import app.config.LeagueState
import app.config.TeamSession
import app.config.UserSession
import app.constants.ApiConstants
import app.league2.LeagueViewModel
import app.share.BindingFragment
import app.ui.binding.DashboardLeaguesAllBinding
import app.util.AlertDialogs
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.MainActivity
import leagues.LeaguesAdapter

class LeagueDashboardFragment2 :
    BindingFragment<DashboardLeaguesAllBinding>(DashboardLeaguesAllBinding::inflate) {

    var leaguesLoaded = false
    var leagueAdded = false
    var pagerInitialized = false
    var alertShown = false
    var leagueId: String = ""
    var isFromDeeplink: Boolean = false
    var genericErrorPending = false
    var limitExceededPending = false
    var leagueAlreadyAddedPending = false
    var leagueNotFoundPending = false

    /**
     * Scoped to this fragment by viewModels, so the same instance outlives configuration changes
     * while the fragment exists.
     */
    val viewModel by viewModels<LeagueViewModel>()

    override fun initViews() {

        // Loading all leagues and joining one are handled by LeagueStateHandler kinds 0 and 1.
        viewModel.getAllLeague.observe(viewLifecycleOwner, FunctionObserver2(LeagueStateHandler(this, 0)))
        // Because the owner is viewLifecycleOwner, both observers are removed when the view is
        // destroyed, so rebuilding the view does not stack extra observers.
        viewModel.addLeague.observe(viewLifecycleOwner, FunctionObserver2(LeagueStateHandler(this, 1)))

        // A generic deeplink only reloads the leagues, any other id is added as a league
        leagueId = (activity as MainActivity)
            .getLeagueIdFromDeeplink()
            .toString()
        if (leagueId.isNotEmpty()) {
            if (leagueId == ApiConstants.PARAMS_DEEPLINK_GENERIC) {
                viewModel.getAllLeagues()
            } else {
                // Set before addLeague, so the flag is already true whenever the result of that
                // join is observed.
                isFromDeeplink = true
                viewModel.addLeague(leagueId)
            }
        } else {
            // With no deeplink id, the full league list is loaded.
            viewModel.getAllLeagues()
        }
    }

    override fun loadThemeColor() {
        super.loadThemeColor()
        // themeColor is resolved to a color after the base call, and both dot states get that same
        // value.
        val color = ContextCompat.getColor(requireContext(), themeColor)
        binding.dotsIndicator.dotsColor = color
        binding.dotsIndicator.selectedDotColor = color
    }

    /**
     * Returns true when the championship has ended or a team exists; for example, an ongoing
     * championship with no team shows the alert, whose action is LeagueNavigationAction kind 1,
     * and returns false.
     */
    fun checkTeamCreated(): Boolean {
        if (!AppConfig.isChampionshipEnded() && !TeamSession.isTeamCreated()) {
            AlertDialogs.showCustomAlert(
                requireActivity(),
                R.drawable.icon_transparent,
                R.string.alert_league_create_team_first_title,
                R.string.alert_league_create_team_first_description,
                "",
                R.string.alert_league_create_team_first_create_team,
                R.string.alert_league_create_team_first_cancel,
                LeagueNavigationAction(this, 1)
            ).show()
            return false
        } else {
            return true
        }
    }

    fun setupViewPager() {
        // When no league is available, nothing here runs: the pager gets no adapter and the
        // description keeps its text.
        if (AppConfig.isLeagueAvailable()) {
            // getChildAt(0) is the RecyclerView inside ViewPager2, and its overscroll glow is
            // switched off.
            binding.viewPager.apply {
                // With clipping off, neighbouring cards can draw outside the page bounds, and
                // offscreenPageLimit 3 keeps up to three pages on each side laid out.
                clipChildren = false
                clipToPadding = false
                offscreenPageLimit = 3
                (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            }

            // The adapter gets the leagues as they are at this call. A card tap goes to
            // LeagueStateHandler kind 2.
            val adapter = LeaguesAdapter(LeagueState.getLeaguesModel().toMutableList(), LeagueStateHandler(this, 2))
            binding.viewPager.adapter = adapter

            val compositePageTransformer = CompositePageTransformer().apply {
                // Converts 1 dp to pixels using the system display density and truncates the
                // result, so density 2.75 gives 2 px and density 0.75 gives 0 px.
                addTransformer(MarginPageTransformer((1 * Resources.getSystem().displayMetrics.density).toInt()))
                // The composite transformer applies its transformers in the order they were added,
                // so the margin step runs before CardPageTransformer.
                addTransformer(CardPageTransformer(0))
            }
            binding.viewPager.setPageTransformer(compositePageTransformer)

            binding.dotsIndicator.attachTo(binding.viewPager)
            binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))

            // The annual plan is checked first, then the 3-month plan, and any other premium user
            // gets the monthly text; a user without premium gets the standard text.
            if (UserSession.isPremium()) {
                if (UserSession.isPremiumAnnual())
                    binding.description.text =
                        TextFormatter.getHtmlText(getString(R.string.league_dashboard_description_annuald))
                else if (UserSession.isPremium3Month())
                    binding.description.text =
                        TextFormatter.getHtmlText(getString(R.string.league_dashboard_description_3_month))
                else
                    binding.description.text =
                        TextFormatter.getHtmlText(getString(R.string.league_dashboard_description_monthly))
            } else {
                binding.description.text =
                    TextFormatter.getHtmlText(getString(R.string.league_dashboard_description_standard))
            }
        }
    }

    fun showLeagueNotExistsAlert() {
        // Unlike the alert in checkTeamCreated, no action object is passed, and null and -1 stand
        // where that call passes text and a button string.
        AlertDialogs.showCustomAlert(
            requireActivity(),
            R.drawable.icon_transparent,
            R.string.alert_league_not_exists_title,
            R.string.alert_league_not_exists_description,
            null,
            -1,
            R.string.button_close
        ).show()
    }

    companion object {
        const val TAG = "LeagueDashboardFragment"

        /**
         * Lets Java callers use newInstance as a static method.
         */
        @JvmStatic
        fun newInstance() = LeagueDashboardFragment2()
    }
}
