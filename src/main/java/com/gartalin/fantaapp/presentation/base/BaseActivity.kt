/*
 * Shared base for the app's view-binding activities. onCreate applies the saved locale before
 * super.onCreate, then inflates the binding from the constructor lambda and styles the system
 * bars. It then watches connectivity to open or close NoConnectionActivity, calls the dark or
 * light hook, and registers the email launcher and a back callback. setupContent runs last, so
 * subclasses see everything ready. onResume reapplies the theme color and bar styling, and onPause
 * hides the loader. The helpers send a support email with a diagnostics attachment, log out of
 * both the session and Google Sign-In, route to wallet screens by voucher status, and show premium
 * alerts.
 */
package com.gartalin.fantaapp.presentation.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.features.AuthViewModel
import app.config.TeamSession
import app.config.UserSession
import app.share.HiltActivity
import app.share.OpenPremiumAction
import app.domain.action.VoucherStatus
import app.ui.helpers.hideLoader
import app.ui.helpers.isDarkMode
import app.ui.helpers.toast
import app.network.ConnectivityViewModel
import app.util.AlertDialogs
import app.util.BrowserUtil
import app.util.DeviceInfo
import app.util.LocaleHelper
import app.util.PermissionHelper
import app.util.SharedPrefUtil
import app.util.ThemeColorResolver
import app.constants.PreferenceKeys
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.domain.model.wallet.WalletInfoModel
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.sections.home.sections.award.AwardVoucherActivity
import com.gartalin.fantaapp.presentation.sections.login.activity.LoginActivity
import com.gartalin.fantaapp.presentation.sections.noconnection.NoConnectionActivity
import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletActivity
import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletNotEnoughActivity
import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletRequestedActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * bindingInflater is called once in onCreate with (layoutInflater, null, false), so the root has
 * no parent until setContentView attaches it.
 */
abstract class BaseActivity<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : HiltActivity() {

    /**
     * Reading this before the inflation step in onCreate throws
     * UninitializedPropertyAccessException; from setupContent onward it is set.
     */
    lateinit var binding: T
    /**
     * Replaced on every onCreate; handleBackPress invokes it directly only while it is enabled.
     */
    var backPressedCallback: OnBackPressedCallback? = null
    var lastTimestamp: Long = 0
    var toast: Toast? = null
    var isBackPressedHandled: Boolean = false

    /**
     * Uses the runtime subclass name, so log lines identify the concrete activity, not the base
     * class.
     */
    val tag = this::class.java.simpleName
    /**
     * Stays 0 until applyThemeColor runs on the first onResume.
     */
    var currentThemeColor: Int = 0

    abstract fun setupContent()

    /**
     * Request codes run consecutively from 1 to 19; the three result codes use the separate
     * 200–202 range.
     */
    companion object {
        const val REQUEST_CODE_IN_APP_UPDATE = 1
        const val REQUEST_CODE_CREATE_TEAM_ACTIVITY = 2
        const val REQUEST_CODE_SHOW_TEAM_ACTIVITY = 3
        const val REQUEST_CODE_CHOOSE_CAPTAIN_ACTIVITY = 4
        const val REQUEST_CODE_GOOGLE_SIGN_IN = 5
        const val REQUEST_CODE_PREMIUM_ACTIVITY = 6
        const val RESULT_CODE_INSTAGRAM_STORIES = 7
        const val REQUEST_CODE_CHANGE_TEAM = 8
        const val REQUEST_CODE_FREE_CHANGE_TEAM = 9
        const val REQUEST_CODE_ONBOARDING_FREE_CHANGE_TEAM = 10
        const val REQUEST_CODE_ONBOARDING_PREMIUM_SALES = 11
        const val REQUEST_CODE_GIFT_ACTIVITY = 12
        const val REQUEST_CODE_CREATE_OR_PARTICIPATE_LEAGUE_ACTIVITY = 13
        const val REQUEST_CODE_EXIT_FROM_LEAGUE = 14
        const val REQUEST_CODE_REMOVE_FROM_LEAGUE = 15
        const val REQUEST_CODE_GUESS_THE_PODIUM = 16
        const val REQUEST_CODE_SETTINGS_ACTIVITY = 17
        const val REQUEST_CODE_CREATE_TEAM_INVITATION_CODE = 18
        const val REQUEST_CODE_QUIZ = 19

        const val RESULT_CODE_NO_TOKEN = 200
        const val RESULT_CODE_ONE_SHOT = 201
        const val RESULT_CODE_BY_COINS = 202
    }

    /**
     * Scoped to this activity instance by viewModels(); in this class only execLogout uses it.
     */
    private val viewModel: AuthViewModel by viewModels()

    /**
     * Registered in onCreate with an empty result handler. contactUsFlow launches through the
     * tracked activity's launcher, which may not be this instance's.
     */
    lateinit var emailLauncher: ActivityResultLauncher<Intent>
    /**
     * With showBackButton set, the navigation icon goes through onBackPressedDispatcher, so it
     * reaches the same callbacks as the system back gesture.
     */
    fun setupToolbar(toolbar: Toolbar, title: String, showBackButton: Boolean = false) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            this.title = title
            setDisplayHomeAsUpEnabled(showBackButton)
            setHomeButtonEnabled(showBackButton)
        }

        if (showBackButton) {
            toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Writes a diagnostics text file to app-specific external storage and shares it through a
     * FileProvider URI. Only the listed mail clients that resolve on this device are offered. The
     * first one found becomes the chooser's main intent and the rest go in EXTRA_INITIAL_INTENTS;
     * with three installed clients, one is the target and two are extras.
     */
    fun contactUsFlow() {
        // Mail app package names; each becomes its own ACTION_SEND intent restricted to that
        // package.
        val clientEmails = arrayOf(
            "com.google.android.gm", // Gmail
            "com.microsoft.office.outlook", // Outlook
            "com.yahoo.mobile.client.android.mail", // Yahoo Mail
            "com.samsung.android.email.provider", // Samsung Email
            "com.huawei.email" // Huawei Email
        )

        // Values are read at call time, so the report shows the current session, permission and
        // device state; with no user loaded, the email line prints null.
        val teamName = TeamSession.myTeam.teamName
        val email = UserSession.user?.email
        val isPremiumMonthly = UserSession.isPremiumMonthly()
        val isPremium3Month = UserSession.isPremium3Month()
        val isPremiumAnnual = UserSession.isPremiumAnnual()
        val developerModeIsEnabled = DeviceInfo.developerModeIsEnabled()
        val alwaysActivityFinishIsEnabled = DeviceInfo.alwaysActivityFinishIsEnabled()
        val hasPostNotificationPermission =
            PermissionHelper.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
        val hasCameraPermission =
            PermissionHelper.isPermissionGranted(Manifest.permission.CAMERA)
        val deviceModel = DeviceInfo.model
        val deviceVendor = DeviceInfo.brand
        val deviceOsName = DeviceInfo.systemName
        val deviceOsVersion = DeviceInfo.systemVersion
        val appVersion = "5.0.3 (362)"

        val emailContent =
            "\n\n ******** INFO ******** \n\n TEAM NAME: $teamName" +
                "\n EMAIL: $email" +
                "\n IS PREMIUM MONTHLY: $isPremiumMonthly" +
                "\n IS PREMIUM 3 MONTH: $isPremium3Month" +
                "\n IS PREMIUM ANNUAL: $isPremiumAnnual" +
                "\n DEVELOPER MODE: $developerModeIsEnabled" +
                "\n ALWAYS ACTIVITY FINISH: $alwaysActivityFinishIsEnabled" +
                "\n HAS NOTIFICATION PERMISSION: $hasPostNotificationPermission" +
                "\n HAS CAMERA PERMISSION: $hasCameraPermission" +
                "\n DEVICE MODEL: $deviceModel" +
                "\n DEVICE VENDOR: $deviceVendor" +
                "\n OS NAME: $deviceOsName" +
                "\n OS VERSION: $deviceOsVersion" +
                "\n CURRENT APP VERSION: $appVersion\n\n ********************** \n"

        // The millisecond timestamp in the name gives each report its own file instead of
        // overwriting an earlier one.
        val file = File(
            getExternalFilesDir(null),
            "report_${System.currentTimeMillis()}.txt"
        )
        try {
            // use closes the stream even if write throws; an IOException is handled by the catch
            // below.
            FileOutputStream(file).use { out ->
                out.write(emailContent.toByteArray())
            }

            // The authority must match a FileProvider declared with this package name plus
            // .provider.
            val attachmentUri =
                FileProvider.getUriForFile(this, "$packageName.provider", file)

            val emailIntents: MutableList<Intent> = ArrayList()

            for (clientPackage in clientEmails) {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "Formula Fantasy - Race - Report")
                    putExtra(Intent.EXTRA_STREAM, attachmentUri)
                    // The grant flags let the chosen mail app read the attachment URI even though
                    // the file is private to this app.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    `package` = clientPackage
                }
                // Skips packages with no matching activity, so the list holds only launchable
                // intents.
                if (intent.resolveActivity(packageManager) != null) {
                    emailIntents.add(intent)
                }
            }

            // The report file already exists at this point; only the chooser is skipped.
            if (emailIntents.isEmpty()) {
                toast("No client mail found!")
                return
            }

            // Removing the first intent keeps it from appearing twice, once as the target and
            // again among the extras.
            val mainIntent = emailIntents.removeAt(0)
            val selectIntent = Intent.createChooser(mainIntent, getString(R.string.select_client_mail))
            selectIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                emailIntents.toTypedArray()
            )

            // If no activity is tracked, the ?. chain skips the launch without error or feedback.
            FormulaFantasyApplication.application()?.currentActivity?.emailLauncher?.launch(selectIntent)
        } catch (e: IOException) {
            e.printStackTrace()
            toast("Error while creating attachment")
        }
    }

    /**
     * Paints both bars white and requests dark icons so they stay visible on that background; on
     * API 29+ contrast enforcement is off so the system adds no scrim over the white.
     */
    protected fun configureSystemBars() {
        // Set the status bar color
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        // Set the navigation bar color
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)

        // For Android 10+ (API 29+), disable the system bar contrast enforcement
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        // Set the status bar and navigation bar icon colors (light or dark)
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)

        windowInsetsController.apply {
            // true for dark icons, false for light icons
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
            // The swipe behavior matters only if the bars are hidden later; show() makes both
            // visible now.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Clears the app session through the view model, then signs out a Google Sign-In client built
     * with the default web client id; the returned sign-out task is not awaited.
     */
    fun execLogout() {
        viewModel.logout()

        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.default_web_client_id))
            .build()

        val googleSignInClient = GoogleSignIn.getClient(this, gso)
        googleSignInClient.signOut()
    }

    fun goToBitDeBrief() {
        BrowserUtil.openUrl("https://www.pitdebrief.com")
    }

    /**
     * Calls the callback directly instead of through the dispatcher, and does nothing if it is
     * null or disabled.
     */
    fun handleBackPress() {
        if (backPressedCallback?.isEnabled == true) {
            backPressedCallback?.handleOnBackPressed()
        }
    }

    /**
     * ASSIGNED opens the award screen, WAITING_VOUCHER the requested screen, and NOT_REQUIRED the
     * wallet. CREDIT_NOT_REACHED and NOT_STARTED both open the not-enough screen, and any other
     * status does nothing. Credit values are passed as their toString text.
     */
    fun handleWalletFlow(data: WalletInfoModel) {
        val automaticAmount = data.fantacredits.toString()
        val odd = data.credit.toString()
        val voucherType = data.voucherType

        when (data.statusWalletEnum) {
            VoucherStatus.ASSIGNED -> {
                AwardVoucherActivity.start(this)
            }
            VoucherStatus.WAITING_VOUCHER -> {
                WalletRequestedActivity.start(this, null, automaticAmount, odd, voucherType)
            }
            VoucherStatus.NOT_REQUIRED -> WalletActivity.start(this)
            VoucherStatus.CREDIT_NOT_REACHED -> {
                WalletNotEnoughActivity.start(this, null, automaticAmount, odd)
            }
            VoucherStatus.NOT_STARTED -> {
                WalletNotEnoughActivity.start(this, null, automaticAmount, odd)
            }
            else -> {
            }
        }
    }

    /**
     * Hook called once from onCreate when dark mode is active; empty by default.
     */
    open fun onDarkModeEnabled() {

    }

    /**
     * Counts as online only when the active network reports a cellular or Wi-Fi transport; no
     * active network, missing capabilities or other transports such as Ethernet return false.
     */
    fun isOnline(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = manager.activeNetwork
        if (activeNetwork != null) {
            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }
        return false
    }

    /**
     * Counterpart of onDarkModeEnabled, called once from onCreate in light mode; empty by default.
     */
    open fun onLightModeEnabled() {

    }

    /**
     * Stores the selected theme color for subclasses and reapplies bar styling; the bar colors
     * take effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
     */
    protected open fun applyThemeColor() {
        currentThemeColor = ThemeColorResolver.getSelectedThemeColor()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        configureSystemBars()
    }

    /**
     * NEW_TASK with CLEAR_TASK makes LoginActivity the root of a fresh task, removing the current
     * task's activities so back cannot return to signed-in screens.
     */
    fun logoutAndGoToLogin() {
        execLogout()

        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Load saved language and apply it to the context
        val language = SharedPrefUtil.with().getString(PreferenceKeys.CURRENT_LANGUAGE, "")
        // Applied before super.onCreate so resources loaded afterward use that locale; an empty or
        // missing value keeps the current one.
        if (!language.isNullOrEmpty()) {
            LocaleHelper.setLocale(this, language)
        }

        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater, null, false)
        setContentView(binding.root)

        // true keeps content inside the system bar insets, so the layout does not draw behind the
        // opaque bars.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Translucent flags would override the solid bar colors that configureSystemBars sets
        // next.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        configureSystemBars()

        // Regaining connection closes NoConnectionActivity; losing it opens NoConnectionActivity
        // from any other screen. A null value is handled like false.
        val connectivityViewModel = ConnectivityViewModel(this)
        connectivityViewModel.observe(this, Observer {
            if (it == true) {
                if (this is NoConnectionActivity) {
                    finish()
                }
            } else {
                if (this !is NoConnectionActivity) {
                    val intent = Intent(this, NoConnectionActivity::class.java)
                    this.startActivity(intent)
                }
            }
        })

        // Checks the current state right away with isOnline, independent of when the observer
        // first emits.
        if (isOnline()) {
            if (this is NoConnectionActivity) {
                finish()
            }
        } else if (this !is NoConnectionActivity) {
            startActivity(Intent(applicationContext, NoConnectionActivity::class.java))
        }

        if (isDarkMode()) {
            onDarkModeEnabled()
        } else {
            onLightModeEnabled()
        }

        // registerForActivityResult must run before the activity is STARTED or it throws
        // IllegalStateException; the result is ignored.
        emailLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> }

        // Removing the old callback first keeps at most one base callback per instance; by default
        // back just finishes the activity.
        backPressedCallback?.remove()
        backPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        // Bound to this lifecycle owner, so the dispatcher drops the callback when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback!!)

        // Runs after the binding, bars, launcher and back callback exist, so subclasses can use or
        // replace them.
        setupContent()

        Log.d(tag, "entering...")
    }

    override fun onPause() {
        super.onPause()

        // Hides any loader when the activity leaves the foreground so it is not still showing on
        // return.
        hideLoader()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a theme color changed on another screen is picked up when
        // returning here.
        applyThemeColor()

        // Re-apply statusbar, navigationBar and other views
        try {
            configureSystemBars()
        } catch (e: Exception) {
            // A failure is logged and swallowed so the rest of onResume still runs.
            Log.e(tag, "Error configuring system bars in onResume", e)
        }

        val view = findViewById<View>(android.R.id.content)
        // Forces a new insets pass on the content view so the views receive insets after the bar
        // changes.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * The go-premium button runs OpenPremiumAction with argument 1; null is passed where
     * showAlertPremiumActivated passes an empty string.
     */
    fun showAlertFeatureOnlyForPremiumUserAvailable() {
        AlertDialogs.showCustomAlert(
            this@BaseActivity,
            R.drawable.ic_premium,
            R.string.alert_feature_only_available_for_premium_title,
            R.string.alert_feature_only_available_for_premium_description,
            null,
            R.string.alert_feature_only_available_for_premium_go_premium,
            R.string.alert_feature_only_available_for_premium_cancel,
            OpenPremiumAction(this, 1)
        ).show()
    }

    /**
     * Same dialog helper as above, with activation texts and OpenPremiumAction called with
     * argument 0.
     */
    fun showAlertPremiumActivated() {
        AlertDialogs.showCustomAlert(
            this@BaseActivity,
            R.drawable.illustration_share_premium,
            R.string.alert_premium_activation_title,
            R.string.alert_premium_activation_description,
            "",
            R.string.alert_premium_activation_confirm_button,
            R.string.alert_premium_activation_negative_button,
            OpenPremiumAction(this, 0)
        ).show()
    }
}
