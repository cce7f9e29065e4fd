package app.premium2

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.config.UserSession
import app.constants.PreferenceKeys
import app.premium.PremiumRepository
import app.premiumcards.PremiumPriceListener
import app.testing.Backend
import app.testing.Screens.await
import app.testing.Screens
import app.testing.Screens.waitFor
import app.util.BillingUtil
import app.util.SharedPrefUtil
import backend.Account
import backend.Premium
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.sections.onboarding.OnBoardingActivity
import com.gartalin.fantaapp.presentation.sections.onboarding.OnBoardingPremiumSalesActivity
import com.gartalin.fantaapp.presentation.sections.premium.activity.PremiumActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Buy premium (billing stand-in unpaid, purchases only from the test) and the onboarding pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class PremiumOnboardingTest {
    @After
    fun drainCalls() = Backend.drain()

    private val game get() = Backend.standIn.game
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 86_400_000L

    private fun account(premium: ((Long) -> Premium)? = null) =
        synchronized(game) { game.newAccount("google:p${game.accounts.size}").also { a -> premium?.let { a.premium = it(game.now()) } } }

    private fun openPremium(account: Account): PremiumActivity {
        Screens.load(account.token)
        // Awaited before the activity starts, so the premium cards have data when the screen
        // builds.
        await { PremiumRepository(Gson()).getPremiumConfig(it) }
        return Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
    }

    /** The card of [position] in the plan pager (monthly, 3 months, annual). */
    private fun card(activity: PremiumActivity, position: Int): PremiumPriceListener.CardViewHolder {
        // The pager's first child is the RecyclerView holding the cards. A card's holder exists
        // only once it is bound, hence the waitFor.
        val pager = activity.binding.viewPager.getChildAt(0) as RecyclerView
        waitFor { pager.findViewHolderForAdapterPosition(position) != null }
        return pager.findViewHolderForAdapterPosition(position) as PremiumPriceListener.CardViewHolder
    }

    @Test
    fun unpaidStaysUnpaidUntilAPurchaseMakesThePlayerPremium() {
        val buyer = account()
        val activity = openPremium(buyer)
        card(activity, 0).buy.performClick()
        // Two seconds of main-looper time let the click's work finish. No purchase arrives, so the
        // player and the server stay unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(UserSession.isPremium())
        assertNull(synchronized(game) { buyer.premium })

        // Purchase JSON for the premium_monthly product, handed directly to the listener with
        // response code 0 (OK).
        val json = """{"orderId":"GPA.0001","productId":"premium_monthly","purchaseToken":"token-1","purchaseState":1,"acknowledged":true}"""
        BillingUtil.purchaseListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), mutableListOf(Purchase(json, "sig")))
        // The screen closes with RESULT_OK, and the server then stores a VILLENEUVE premium for
        // the buyer.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("VILLENEUVE", synchronized(game) { buyer.premium?.type })
        assertTrue(UserSession.isPremium())
    }

    @Test
    fun expiredPremiumIsNoLongerPremium() {
        // Started 60 days ago and ended 30 days ago, so this premium is expired.
        openPremium(account { now -> Premium("VILLENEUVE", now - 60 * day, now - 30 * day) })
        assertFalse(UserSession.isPremium())

        // Started a day ago and ends in 29 days, so it is active, and the first card's buy button
        // is disabled.
        val active = openPremium(account { now -> Premium("VILLENEUVE", now - day, now + 29 * day) })
        assertTrue(UserSession.isPremium())
        assertFalse(card(active, 0).buy.isEnabled)
    }

    @Test
    fun premiumSalePageShowsTheSaleAndLeadsToPremium() {
        Screens.load("player-token")
        val activity = Robolectric.buildActivity(OnBoardingPremiumSalesActivity::class.java).setup().get()
        assertEquals("Premium -30%", activity.binding.titleTv.text.toString())
        // The button on this page closes it with RESULT_OK.
        activity.binding.changeTeamBtn.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun onboardingOpensWithTheMainScreenUntilDontShowAgainIsTicked() {
        Screens.load("player-token")
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Walks the started intents until one targets OnBoardingActivity. first throws if
        // MainActivity started none, so this line also asserts that onboarding was opened.
        val intent = generateSequence { shadowOf(first).nextStartedActivity }.first { it.component?.className == OnBoardingActivity::class.java.name }
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        // Ticking don't-show-again before closing saves PreferenceKeys.ON_BOARDING as true.
        activity.binding.checkbox.isChecked = true
        activity.binding.closeBtn.performClick()
        assertTrue(SharedPrefUtil.with().getBoolean(PreferenceKeys.ON_BOARDING, false))
        assertTrue(activity.isFinishing)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A second MainActivity reads that flag and starts no onboarding.
        assertFalse(generateSequence { shadowOf(again).nextStartedActivity }.any { it.component?.className == OnBoardingActivity::class.java.name })
    }
}
