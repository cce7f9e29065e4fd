package app.config

import android.text.Spanned
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.config.AmazonPartner
import com.gartalin.fantaapp.data.remote.dto.config.AmazonPartnersList
import com.gartalin.fantaapp.data.remote.dto.config.Config
import com.gartalin.fantaapp.data.remote.dto.config.Wallet
import com.google.gson.Gson
import app.util.DateUtil
import app.util.TextFormatter
import java.text.ParseException
import java.util.Date

/**
 * Centralized repository for application-wide configuration, access control flags, and content.
 *
 * This singleton retrieves the dynamic [Config] object from the local database [DatabaseManager]
 * and provides convenient accessor methods for boolean feature flags, specific server-side values,
 * and the regulation text.
 */
object AppConfig {

    // --- INTERNAL CACHED STATE (Static Content) ---
    lateinit var regulation: Spanned
    /**
     * Null until setWalletAmazonPartners runs, and readers fall back to empty or default values
     * until then.
     */
    private var walletAmazonPartners: List<AmazonPartner>? = null

    //--- CORE CONFIGURATION ACCESS ---
    fun getConfig(): Config =
        Gson().fromJson(
            DatabaseManager.getInstance().getLastSync().configAppJson.replace('"', '"'),
            Config::class.java
        )

    //--- NAVIGATION & FEATURE FLAGS (Sections) ---
    /** Checks if the ranking section is enabled. */
    fun isRankingAvailable() = getConfig().android.sections.isRankingEnabled

    /** Checks if the GP section is enabled. */
    fun isGPAvailable() = getConfig().android.sections.isGpEnabled

    /** Checks if the league section is enabled. */
    fun isLeagueAvailable() = getConfig().android.sections.isLeagueEnabled

    /** Checks if the profile section is enabled. */
    fun isProfileAvailable() = getConfig().android.sections.isProfileEnabled

    /** Checks if the feature to share results on social media is enabled. */
    fun isShareSocialEnabled() = getConfig().android.sections.isShareSocialEnabled

    /** Checks if Facebook sign-in is enabled. */
    fun isFaceBookLoginAvailable() = getConfig().social.isFacebookSignInEnabled

    /** Checks if the Pit Debrief section is enabled. */
    fun isPitDebriefEnabled() = getConfig().android.sections.isPitDebriefEnabled

    //--- SETTINGS & LIMITS ---
    /** Returns the maximum FantaCoins. From DB. */
    val maxFantaCoins: Int
        get() = DatabaseManager.getInstance().getLastSync().fantapointsMax

    /** Returns the number of teams to show in the ranking. */
    fun getNumberToShow() = getConfig().ranking.classificationShowedTeam

    /** Returns the current season. From DB. */
    fun getSeasonYear() = DatabaseManager.getInstance().getLastSync().season

    /**
     * Returns the date of December 31 of the current season.
     * Throws [ParseException] if the date string is invalid.
     */
    @Throws(ParseException::class)
    fun getSeasonDate() = DateUtil.getDateFromString("31/12/${getSeasonYear()}")

    /** Checks if the championship is marked as definitively ended. */
    fun isChampionshipEnded() = DatabaseManager.getInstance().getLastSync().isSeasonFinished

    /** Checks if the server has signaled the application is under maintenance. */
    fun isMaintenance() = getConfig().android.maintenanceMode.isActive


    //--- WALLET/PREMIUM AVAILABILITY ---
    /**
     * Checks if the current time is within the valid start/end dates for Premium sales.
     */
    fun isPremiumSalesAvailable(): Boolean =
        if (getConfig().premiumSales.startDate == null || getConfig().premiumSales.endDate == null || getConfig().premiumSales.startDate == 0L || getConfig().premiumSales.endDate == 0L) false
        else {
            // Both bounds are inclusive, and a null or 0 for either date means there is no sales
            // window. Each getConfig() call parses the stored JSON again, and Date() is read
            // twice, so the two bounds are checked against slightly different instants.
            getConfig().premiumSales.startDate!! <= Date().time && getConfig().premiumSales.endDate!! >= Date().time
        }

    /** Checks if the Gift Alert feature is enabled. */
    fun isGiftAlertAvailable() = getConfig().android.sections.isGiftAlertEnabled


    //--- PLAY STORE REQUIREMENTS ---
    /**
     * Checks if the configured build version requiring an update is above 362.
     */
    fun isUpdateRequired(): Boolean =
        getConfig().android.buildVersionForRequireUpdateDROID.let { it != null && it > 362 }

    /** Checks if ads are enabled for Android. */
    fun areAdsEnabled() = getConfig().android.adsAndroidEnable


    //--- SOCIAL/WALLET METHODS ---
    /** Returns the social web URL. */
    fun getSocialWebUrl() = getConfig().social.webUrl

    /** Returns the Wallet configuration object. */
    fun getWallet(): Wallet = getConfig().wallet

    /** Returns the expiring date of the wallet. */
    fun getWalletExpirationDate() = getConfig().wallet.expiringDate

    /** Returns the cached list of Amazon partners, or an empty list if none is set. */
    fun getWalletAmazonPartners(): List<AmazonPartner> {
        // While no list is set, this returns a new empty list on every call, and that list is not
        // stored.
        return walletAmazonPartners ?: ArrayList()
    }

    /**
     * Returns the specific [AmazonPartner] object for the given [countryName].
     */
    fun getAmazonPartnerByCountry(countryName: String): AmazonPartner {
        // Never returns null. If no country matches, or no list is set, a default-constructed
        // AmazonPartner comes back, so callers cannot tell a missing partner from a real one.
        return walletAmazonPartners?.firstOrNull { it.country == countryName } ?: AmazonPartner()
    }


    // --- STATE UPDATE ---
    /** Formats the regulation HTML content and caches it. */
    fun setRegulation(data: String) {
        // Replaces any earlier text. Until this first runs, reading regulation directly throws
        // UninitializedPropertyAccessException; fetchRegulation returns null instead.
        regulation = TextFormatter.getHtmlText(data)
    }

    /** Caches the list of Amazon partners available. */
    fun setWalletAmazonPartners(list: AmazonPartnersList) {
        // Replaces any earlier list. Later partner lookups use this one.
        walletAmazonPartners = list.partners
    }

    // Property forms the callers use, beside the functions.
    val config: Config @JvmName("config") get() = getConfig()
    val numberToShow @JvmName("numberToShow") get() = getNumberToShow()
    val seasonYear @JvmName("seasonYear") get() = getSeasonYear()
    val socialWebUrl @JvmName("socialWebUrl") get() = getSocialWebUrl()
    val wallet: Wallet @JvmName("wallet") get() = getWallet()
    val walletExpirationDate @JvmName("walletExpirationDate") get() = getWalletExpirationDate()
    val isMaintenance @JvmName("isMaintenanceValue") get() = isMaintenance()
    val isChampionshipEnded @JvmName("isChampionshipEndedValue") get() = isChampionshipEnded()
    val isShareSocialEnabled @JvmName("isShareSocialEnabledValue") get() = isShareSocialEnabled()
    val isUpdateRequired @JvmName("isUpdateRequiredValue") get() = isUpdateRequired()

    // --- ACCESSORS ---
    /** Returns the regulation text if initialized, otherwise null. */
    fun fetchRegulation(): Spanned? = if (this::regulation.isInitialized) regulation else null
}
