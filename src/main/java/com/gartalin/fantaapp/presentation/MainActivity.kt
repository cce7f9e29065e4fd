/*
 * Hosts the main screen. showFragment swaps every tab and side-menu page into one frame layout.
 * Child screens report back through onActivityResult request codes, which decide whether the team
 * is reloaded, the whole session is synced again, the league dashboard opens or only the home is
 * refreshed. setupContent attaches the view listeners and LiveData observers before callServices
 * starts the first sync. The public flags carry state that code outside the class can read and
 * set. The push receiver is registered only between onStart and onStop.
 */
package com.gartalin.fantaapp.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.campaigns.CampaignsViewModel
import app.config.AppConfig
import app.config.TeamSession
import app.config.UserSession
import app.config2.ConfigViewModel
import app.constants.DeepLinkKeys
import app.constants.PreferenceKeys
import app.domain.action.DeepLink
import app.features.AuthViewModel
import app.flags.PremiumViewModel
import app.hilt.BackPressHandler
import app.hilt.BottomNavItemListener
import app.hilt.DrawerStateListener
import app.hilt.FunctionObserver
import app.hilt.MainActivityAction
import app.hilt.MainActivityBindingInflater
import app.hilt.MainActivityCallback
import app.hilt.PushActionReceiver
import app.hilt.endChampionshipAfterDelay
import app.hilt.updateMainActivity
import app.home.HomeFragment
import app.home.adapter.PersonalAreaFragment
import app.info.WalletViewModel
import app.league2.LeagueViewModel
import app.ranking3.RankingViewModel
import app.share.BackPressExitHandler
import app.ui.binding.ActivityMainBinding
import app.util.BrowserUtil
import app.util.SharedPrefUtil
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.gartalin.fantaapp.presentation.sections.evribex.activity.dashboard.EvriBexActivity
import com.gartalin.fantaapp.presentation.sections.home.sections.gift.GiftActivity
import com.gartalin.fantaapp.presentation.sections.onboarding.OnBoardingActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.gartalin.fantaapp.presentation.sections.onboarding.OnBoardingPremiumSalesActivity
import com.gartalin.fantaapp.presentation.sections.premium.activity.PremiumActivity
import com.gartalin.fantaapp.presentation.sections.regulation.RegulationActivity
import com.gartalin.fantaapp.presentation.sections.settings.activity.SettingsActivity
import kotlinx.coroutines.launch
import league.dashboard.LeagueDashboardFragment
import league.dashboard.LeagueDashboardFragment2
import league.dashboard.LeagueLandingDashboardFragment
import participant.ParticipantViewModel
import team.TeamViewModel

/**
 * Main screen: bottom tabs in the frame layout, a side menu in the drawer, and the session sync
 * chain of [MainActivityCallback] (user, premium, participants, team, config, campaigns, general
 * ranking, leagues, wallet), which ends in [handleDeeplink].
 */
class MainActivity : BaseActivity<ActivityMainBinding>(MainActivityBindingInflater) {

    /**
     * Most view models are held as Lazy values and read through .value, while wallet and config
     * use property delegation; either way each instance is created on first access and scoped to
     * this activity.
     */
    val leagueViewModel: Lazy<LeagueViewModel> = viewModels()
    val viewModelWallet: WalletViewModel by viewModels()
    val campaignViewModel: Lazy<CampaignsViewModel> = viewModels()
    val viewModelConfig: ConfigViewModel by viewModels()
    val premiumViewModel: Lazy<PremiumViewModel> = viewModels()
    val participantsViewModel: Lazy<ParticipantViewModel> = viewModels()
    val teamViewModel: Lazy<TeamViewModel> = viewModels()
    val rankingViewModel: Lazy<RankingViewModel> = viewModels()
    /**
     * Only callGetUserService and the updateUser observer use the auth view model here.
     */
    private val authViewModel: Lazy<AuthViewModel> = viewModels()

    /**
     * These flags are public, so they can be read and set from outside the class; within this
     * class only sideMenuReset, deeplinkHandled, pendingSideMenuAction, pendingGpFlow and
     * teamRefreshRequested are touched.
     */
    var skipWalletFlow = false
    var teamRefreshRequested = false
    var freeChangeTeamOnBoardingShown = false
    var pendingSideMenuAction = false
    var sideMenuReset = false
    var deeplinkHandled = false
    var pendingGpFlow = false
    /**
     * Starts at the home tab's id; nothing in this class changes it.
     */
    var selectedNavId: Int = R.id.nav_home

    /**
     * Holds the drawer item picked in onSideMenuItem until performSideMenuAction runs; resource
     * ids are never 0, so a call with nothing picked matches no branch and does nothing.
     */
    private var sideMenuItemId = 0
    /**
     * Lives only in memory, so a recreated activity starts with it false again.
     */
    private var premiumSalesShown = false
    /**
     * Empty until a league link is followed; the getter is typed String? but never returns null,
     * so callers get an empty string when no link applied.
     */
    private var leagueIdFromDeeplink: String = ""
    /**
     * A single instance, so the receiver unregistered in onStop is the same object registered in
     * onStart.
     */
    private val pushActionReceiver = PushActionReceiver(this)

    override fun setupContent() {
        // Back first leaves the league dashboard, then asks twice before leaving the app.
        backPressedCallback?.remove()
        // The exit handler is only stored in backPressedCallback, while BackPressHandler is the
        // one added to the dispatcher, enabled and bound to this activity's lifecycle, so it is
        // dropped when the activity is destroyed.
        backPressedCallback = BackPressExitHandler(this)
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this).apply { isEnabled = true })

        binding.tvAppVersion.text = "5.0.3 (362)"
        binding.menuButton.setOnClickListener { MainActivityCallback(this, 4)(it) }
        binding.drawerLayout.addDrawerListener(DrawerStateListener(this))
        // The menu must be inflated before setupSideMenu, which looks up the premium and
        // pit-debrief items; on an empty menu findItem returns null and the isVisible call would
        // fail.
        binding.navigationView.inflateMenu(R.menu.side_menu)
        binding.navigationView.setNavigationItemSelectedListener { onSideMenuItem(it) }
        setupSideMenu()
        binding.bottomNavigationCircles.setOnItemSelectedListener(BottomNavItemListener(this))

        // Each LiveData of the chain gets its own MainActivityCallback kind (user 7, premium 8,
        // participants 9, team 5, config 6, campaigns 10, general ranking 0, leagues 1, wallet 2);
        // with this activity as owner, delivery stops when it is destroyed.
        authViewModel.value.updateUser.observe(this, FunctionObserver(MainActivityCallback(this, 7)))
        premiumViewModel.value.premiumState.observe(this, FunctionObserver(MainActivityCallback(this, 8)))
        participantsViewModel.value.participantState.observe(this, FunctionObserver(MainActivityCallback(this, 9)))
        teamViewModel.value.getMyTeam.observe(this, FunctionObserver(MainActivityCallback(this, 5)))
        viewModelConfig.getConfig.observe(this, FunctionObserver(MainActivityCallback(this, 6)))
        campaignViewModel.value.getCampaigns.observe(this, FunctionObserver(MainActivityCallback(this, 10)))
        rankingViewModel.value.getRankingGeneral.observe(this, FunctionObserver(MainActivityCallback(this, 0)))
        leagueViewModel.value.getAllLeague.observe(this, FunctionObserver(MainActivityCallback(this, 1)))
        viewModelWallet.getInfo.observe(this, FunctionObserver(MainActivityCallback(this, 2)))

        // The info page opens on every start until its "don't show again" box is ticked.
        if (!SharedPrefUtil.with().getBoolean(PreferenceKeys.ON_BOARDING, false)) OnBoardingActivity.start(this)
        // The first sync runs with premium and refresh both false; handlePushAction and request 6
        // call the same entry point with refresh, or both flags, set to true.
        callServices(false, false)
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the pending
        // call does not outlive the screen.
        lifecycleScope.launch { endChampionshipAfterDelay() }
    }

    override fun onStart() {
        super.onStart()
        // LocalBroadcastManager does not queue broadcasts for an unregistered receiver, so push
        // actions sent while the screen is stopped are not handled here.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(pushActionReceiver, IntentFilter("com.example.app.PUSH_NOTIFICATION"))
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushActionReceiver)
        super.onStop()
    }

    /**
     * Sends the stored push token, or an empty string while none has been saved, together with the
     * locale's language code, e.g. "it" on a device set to Italian.
     */
    fun callGetUserService() {
        val token = SharedPrefUtil.with().getString(PreferenceKeys.FCM_TOKEN, "")
        authViewModel.value.getUser(token, resources.configuration.locale.language)
    }

    /**
     * Both arguments are passed to updateMainActivity unchanged.
     */
    fun callServices(premium: Boolean, refresh: Boolean) = updateMainActivity(premium, refresh)

    /** A push action refreshes the session data, as a return to the app does. */
    fun handlePushAction(pushAction: String?) {
        // A null or empty action is ignored; any other value starts a refresh sync without the
        // premium flag.
        if (!pushAction.isNullOrEmpty()) callServices(false, true)
    }

    /**
     * replace removes whatever fragment held the frame; commitAllowingStateLoss lets the swap run
     * even after the state was saved, e.g. from a result or callback, at the cost that the change
     * may be lost if the activity is later restored.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commitAllowingStateLoss()
    }

    /** The league tab opens the dashboard once its landing page was passed, else the landing. */
    fun goToDashboardLeague() {
        // The preference defaults to false, so a fresh install shows the landing first.
        if (SharedPrefUtil.with().getBoolean(PreferenceKeys.LEAGUE_LANDING, false)) {
            showFragment(LeagueDashboardFragment2())
        } else {
            showFragment(LeagueLandingDashboardFragment.newInstance())
        }
    }

    /**
     * Opens one league's detail instead of the dashboard; the id and admin flag go to newInstance.
     */
    fun goToDetailLeagueFragment(id: String, isAdmin: Boolean) {
        showFragment(LeagueDashboardFragment.newInstance(id, isAdmin))
    }

    fun setLeagueIdFromDeeplink(id: String) {
        leagueIdFromDeeplink = id
    }

    fun getLeagueIdFromDeeplink(): String? = leagueIdFromDeeplink

    /**
     * End of the sync chain: the home opens (or is refreshed) from what the chain has stored, then
     * the link handed on by splash or sign-in is followed once (a league code joins that league, a
     * bring-a-friend code is kept for the team creation, which opens while there is no team).
     */
    fun handleDeeplink() {
        // The home refresh runs on every pass through the end of the chain, but the link is
        // followed only on the first; deeplinkHandled is set before the extra is read, so an empty
        // or unknown link is never tried again either.
        refreshHome()
        if (deeplinkHandled) return
        deeplinkHandled = true
        val code = intent.getStringExtra(DeepLinkKeys.DEEP_LINK)
        if (code.isNullOrEmpty()) return
        // A missing or unknown type maps to null and does nothing.
        when (DeepLink.fromPath(intent.getStringExtra(DeepLinkKeys.DEEP_LINK_TYPE))) {
            DeepLink.LEAGUE -> {
                setLeagueIdFromDeeplink(code)
                // Checking the menu item marks the league tab without firing the bottom navigation
                // listener, which setting selectedItemId would do; the dashboard is shown
                // directly, and the id stays readable through getLeagueIdFromDeeplink.
                binding.bottomNavigationCircles.menu.findItem(R.id.nav_league).isChecked = true
                showFragment(LeagueDashboardFragment2())
            }
            DeepLink.BRING_A_FRIEND -> {
                SharedPrefUtil.with().save(PreferenceKeys.DEEPLINK_BRING_A_FRIEND, code)
                // Both conditions must hold; once a team exists or the championship has ended,
                // only the stored code remains.
                if (!TeamSession.isTeamCreated() && !AppConfig.isChampionshipEnded()) MainActivityAction(this, 0).invoke()
            }
            null -> Unit
        }
    }

    fun refreshHome() {
        // sideMenuReset asks for one re-evaluation of the premium and pit-debrief items; clearing
        // it lets later refreshes skip the menu.
        if (sideMenuReset) {
            setupSideMenu()
            sideMenuReset = false
        }
        // An empty frame gets the home. An existing HomeFragment is updated only while it has a
        // view. Any other fragment is left in place, so a refresh does not pull the user off
        // another tab.
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragment == null) showFragment(HomeFragment.newInstance())
        if (fragment is HomeFragment && fragment.view != null) fragment.updateHomeContent()
    }

    /** Opens the GP tab; [fromCard] is handed to the GP screen once. */
    fun actionGPFlow(fromCard: Boolean) {
        // Setting selectedItemId fires the bottom navigation listener just as a tap would, so
        // pendingGpFlow is set first to be in place when the GP screen opens.
        pendingGpFlow = fromCard
        binding.bottomNavigationCircles.selectedItemId = R.id.nav_gp
    }

    /** Premium sales onboarding, once per session, for non-premium users inside the sales window. */
    fun showOnBoardingPremiumSales() {
        // The flag is set before the screen starts, so a repeated call is a no-op; the result
        // comes back as request 11.
        if (premiumSalesShown || UserSession.isPremium() || !AppConfig.isPremiumSalesAvailable()) return
        premiumSalesShown = true
        startActivityForResult(Intent(this, OnBoardingPremiumSalesActivity::class.java), 11)
    }

    /** At season end the final gift opens once, where the config enables it. */
    fun showEndSeasonAlert() {
        // This method never sets GIFT_FINAL_SHOWED itself, so the gift opens on each call until
        // that preference is true; request 12 falls to the default branch and refreshes the home.
        if (AppConfig.isGiftAlertAvailable() && !SharedPrefUtil.with().getBoolean(PreferenceKeys.GIFT_FINAL_SHOWED, false)) {
            startActivityForResult(Intent(this, GiftActivity::class.java), 12)
        }
    }

    private fun setupSideMenu() {
        // Runs from setupContent and again from refreshHome when sideMenuReset is set, so premium
        // or config changes show the next time the chain ends.
        binding.navigationView.menu.findItem(R.id.side_menu_premium).isVisible = !UserSession.isPremium()
        binding.navigationView.menu.findItem(R.id.side_menu_pit_debrief).isVisible = AppConfig.isPitDebriefEnabled()
    }

    /** A side menu choice waits until the drawer has closed (see [DrawerStateListener]). */
    private fun onSideMenuItem(item: MenuItem): Boolean {
        sideMenuItemId = item.itemId
        pendingSideMenuAction = true
        binding.drawerLayout.closeDrawer(binding.navigationView, true)
        // Returning false leaves the item unchecked, so no side menu entry stays highlighted.
        return false
    }

    fun performSideMenuAction() {
        // Cleared before the action runs, so no pending action is reported while the chosen screen
        // opens.
        pendingSideMenuAction = false
        when (sideMenuItemId) {
            R.id.side_menu_profile -> showFragment(PersonalAreaFragment.newInstance())
            // The wallet entry opens no screen here; it requests the wallet info, whose answer
            // goes to the kind 2 observer.
            R.id.side_menu_wallet -> viewModelWallet.getInfo()
            R.id.side_menu_premium -> PremiumActivity.startForResult(this)
            R.id.side_menu_settings -> SettingsActivity.startForResult(this, 17)
            R.id.side_menu_regulation -> RegulationActivity.start(this)
            R.id.side_menu_bring_a_friend -> EvriBexActivity.start(this)
            R.id.side_menu_contact_us -> contactUsFlow()
            R.id.side_menu_pit_debrief -> goToBitDeBrief()
            R.id.side_menu_privacy -> BrowserUtil.openUrl("https://privacy.example/privacy-policy")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes are checked only where a branch says so; 13, 14 and 15 open the league
        // dashboard whatever the result, and any unlisted request, such as 12, refreshes the home.
        when (requestCode) {
            // A refused required update closes the app.
            1 -> if (resultCode != Activity.RESULT_OK) finishAffinity()
            // Only RESULT_OK reloads the team, and any other result does nothing, not even a home
            // refresh; a deletedAccount extra clears the team session first, and
            // teamRefreshRequested is set before the reload starts.
            2, 3, 8, 9, 16, 19 -> if (resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra("deletedAccount", false) == true) TeamSession.resetTeam()
                teamRefreshRequested = true
                teamViewModel.value.getMyTeam()
            }
            // A premium screen returning OK runs the whole sync again with premium and refresh set
            // to true.
            6 -> if (resultCode == Activity.RESULT_OK) callServices(true, true)
            // The free-change onboarding's button leads straight into the team change flow.
            10 -> if (resultCode == Activity.RESULT_OK) CreateTeamActivity.startForResult(this, 8, true) else refreshHome()
            // The premium-sale onboarding's OK leads to the premium screen.
            11 -> if (resultCode == Activity.RESULT_OK) PremiumActivity.startForResult(this) else refreshHome()
            13, 14, 15 -> goToDashboardLeague()
            // recreate rebuilds the activity with the changed settings, and every in-memory field
            // starts over.
            17 -> if (resultCode == Activity.RESULT_OK) recreate()
            else -> refreshHome()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, deepLinkIntent: String?, deepLinkType: String?, originIntent: Intent) {
            // The origin's extras are copied first, so the two link extras written after them win
            // over any of the same name; a null value is stored as is and stops handleDeeplink at
            // its empty check.
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtras(originIntent)
                putExtra(DeepLinkKeys.DEEP_LINK, deepLinkIntent)
                putExtra(DeepLinkKeys.DEEP_LINK_TYPE, deepLinkType)
            }
            context.startActivity(intent)
        }
    }
}
