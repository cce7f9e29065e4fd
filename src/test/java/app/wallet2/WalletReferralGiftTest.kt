package app.wallet2

import android.app.Activity
import android.os.Looper
import android.view.View
import app.constants.PreferenceKeys
import app.testing.Backend
import com.aloiadavide.fonefantasy.R
import app.testing.Screens
import app.testing.Screens.confirmDialog
import app.testing.Screens.waitFor
import app.testing.Screens.watchAd
import app.util.SharedPrefUtil
import backend.Account
import backend.Pick
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.sections.evribex.activity.dashboard.EvriBexActivity
import com.gartalin.fantaapp.presentation.sections.evribex.activity.share.EvriBexShareActivity
import com.gartalin.fantaapp.presentation.sections.home.sections.award.AwardVoucherActivity
import com.gartalin.fantaapp.presentation.sections.home.sections.gift.GiftActivity
import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletActivity
import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletNotEnoughActivity
import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletRequestedActivity
import org.junit.Assert.assertEquals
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

/** Wallet and vouchers, bring a friend, end-of-season gift, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class WalletReferralGiftTest {
    /**
     * Runs after each test, because the screens leave requests in flight that would otherwise
     * answer during the next test.
     */
    @After
    fun drainCalls() = Backend.drain()

    private val game get() = Backend.standIn.game

    /** A new player with a team (bring a friend needs one). */
    private fun account(setup: (Account) -> Unit = {}) = synchronized(game) {
        // The id includes the current account count, so each call makes a new account; for
        // example, with three accounts it is "google:w3". The team gets picks d1, d4, d6, d9 and
        // d10, and setup runs inside the same lock, so its changes are in place before any request
        // reads the account.
        game.newAccount("google:w${game.accounts.size}").also { game.addTeam(it, "W", listOf(1, 4, 6, 9, 10).map { Pick("d$it", false) }, "g1", null, null); setup(it) }
    }

    /** The bring-a-friend prize button reloads the wallet info and hands it to the wallet flow. */
    private fun walletRouteOf(account: Account): String? {
        // Accounts bot-1 to bot-5 must already exist in the game, otherwise the !! throws.
        synchronized(game) { account.friends += (1..5).map { game.account("bot-$it")!! } } // the first prize unlocks at five friends
        Screens.load(account.token)
        val activity = Robolectric.buildActivity(EvriBexActivity::class.java).setup().get()
        waitFor { activity.binding.buttonPrice1.visibility == View.VISIBLE }
        activity.binding.buttonPrice1.performClick()
        // peekNextStartedActivity only looks at the queue, while the next line takes the intent
        // off it; a started intent with no component yields null.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component?.className
    }

    @Test
    fun eachWalletStatusOpensItsScreen() {
        // The route follows the account's state: no credits leads to not-enough, 60 credits to the
        // wallet, credits plus a voucher type to requested, and a voucher type plus a code to the
        // award screen.
        assertEquals(WalletNotEnoughActivity::class.java.name, walletRouteOf(account()))
        assertEquals(WalletActivity::class.java.name, walletRouteOf(account { it.bonusCredits = 60 }))
        assertEquals(WalletRequestedActivity::class.java.name, walletRouteOf(account { it.bonusCredits = 60; it.voucherType = "Italy" }))
        assertEquals(AwardVoucherActivity::class.java.name, walletRouteOf(account { it.voucherType = "Italy"; it.voucherCode = "AMZ-1" }))
        // seasonFinished is shared with the other test classes, so the finally block always turns
        // it off again.
        synchronized(game) { game.seasonFinished = true }
        try {
            assertEquals(WalletNotEnoughActivity::class.java.name, walletRouteOf(account()))
        } finally {
            synchronized(game) { game.seasonFinished = false }
        }
    }

    /**
     * Returns the wallet activity together with the first alert, so a caller can wait for the next
     * alert after it. The elvis operator binds before the comparison, so a null adapter counts as
     * 0 and the wait lasts until a real entry follows the placeholder.
     */
    private fun chooseVoucher(account: Account): Pair<WalletActivity, android.app.Dialog> {
        Screens.load(account.token)
        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        waitFor { activity.binding.countrySpinner.adapter?.count ?: 0 > 1 }
        activity.binding.countrySpinner.setSelection(1) // "Italy", after the placeholder
        // Idling lets the spinner's selection callback run before the button reads the selected
        // country.
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.generateCouponBtn.performClick()
        return activity to confirmDialog()
    }

    @Test
    fun choosingAVoucherTypeRequestsTheVoucher() {
        val owner = account { it.bonusCredits = 60 }
        val (activity, _) = chooseVoucher(owner)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(WalletRequestedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("Italy", synchronized(game) { owner.voucherType })
    }

    @Test
    fun belowTheThresholdTheVoucherIsRefused() {
        val owner = account { it.bonusCredits = 10 }
        val (activity, confirm) = chooseVoucher(owner)
        confirmDialog(confirm) // the not-enough alert (501); closing it closes the screen
        assertTrue(activity.isFinishing)
        // The voucher type stays an empty string when the request is refused.
        assertEquals("", synchronized(game) { owner.voucherType })
    }

    @Test
    fun bringAFriendShowsProgressAndSharesTheCode() {
        // "player-token" is the seeded account, which has two invited friends.
        Screens.load("player-token")
        val activity = Robolectric.buildActivity(EvriBexActivity::class.java).setup().get()
        waitFor { activity.binding.progressBar1.progress == 2 } // two friends invited
        assertTrue(activity.binding.buttonPrice1.visibility != View.VISIBLE) // five friends needed
        activity.binding.shareBtn.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(EvriBexShareActivity::class.java.name, share.component?.className)
        // The share screen receives the account's numeric code as a string extra named "code".
        assertEquals(synchronized(game) { game.account("player-token")!!.code.toString() }, share.getStringExtra("code"))
    }

    @Test
    fun bothGiftsOpenAfterTheirAds() {
        Screens.load("player-token")
        val activity = Robolectric.buildActivity(GiftActivity::class.java).setup().get()
        activity.binding.lottieAnimationGift1.performClick()
        watchAd()
        // The clock moves forward 10 seconds, so the second gift is tapped only after the first
        // one's timed steps have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // the first gift's animation ends
        activity.binding.lottieAnimationGift2.performClick()
        watchAd()
        assertTrue(activity.gift1Showed && activity.gift2Showed)
        activity.binding.closeIv.performClick()
        // Closing after both gifts hands RESULT_OK back to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun endOfSeasonGiftIsShownOnce() {
        Screens.load("player-token")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home draws when its quiz request answers, and may open the premium-sale page then.
        waitFor { main.deeplinkHandled && main.supportFragmentManager.findFragmentById(R.id.frame_layout)?.view != null }
        // Draining first keeps late home requests from starting screens after the queue is
        // cleared.
        Backend.drain()
        // count() forces the sequence, which empties every queued start-for-result intent, so the
        // next read sees only what the alert starts.
        generateSequence { shadowOf(main).nextStartedActivityForResult }.count()
        main.showEndSeasonAlert()
        assertEquals(GiftActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component?.className)
        // Creating the gift screen is what stores GIFT_FINAL_SHOWED.
        Robolectric.buildActivity(GiftActivity::class.java).setup()
        assertTrue(SharedPrefUtil.with().getBoolean(PreferenceKeys.GIFT_FINAL_SHOWED, false))
        main.showEndSeasonAlert()
        // With the preference set, the second call starts nothing.
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }
}
