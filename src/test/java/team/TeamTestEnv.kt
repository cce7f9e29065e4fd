package team

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.config.TeamSession
import app.config.UserSession
import backend.BackendStandIn
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.rewarded.RewardItem

/** The app signed in against the sandbox's backend stand-in (app.testing.Backend). */
object TeamTestEnv {
    val backend: BackendStandIn get() = app.testing.Backend.standIn

    /** Online, signed in with [token], config, campaigns, drivers and the own team loaded as the splash/home do. */
    fun signIn(token: String) {
        com.gartalin.fantaapp.start.StartChain.reset()
        // A token no seed account holds is a new player without a team, as after a first sign-in.
        synchronized(backend.game) { backend.game.account(token) ?: backend.game.newAccount("test:$token", token) }
        // The sessions are process singletons: a previous test's change flow or coins must not carry over.
        TeamSession.resetChangedTeam(); TeamSession.resetCoins(); UserSession.resetCoins()
        app.testing.Screens.load(token)
    }

    fun waitFor(cond: () -> Boolean) = leagues.LeaguesTestEnv.waitFor(cond)

    /** Runs what the main looper has due, frames (layout) included. */
    fun settle() = leagues.LeaguesTestEnv.settle()

    /** Taps [button] that plays a rewarded ad and watches the ad to the end (ads off: the coin comes at once). */
    fun watchAd(button: android.view.View) {
        button.performClick()
        settle()
        FullScreenAd.showing?.let { it.earnReward(RewardItem(1, "coin")); it.dismiss() }
        settle()
    }

    /** The fragment the create-team navigation host shows. */
    fun CreateTeamActivity.step(): Fragment {
        settle()
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    /** Taps the row at [position] as a user would (the list is laid out in full first). */
    fun RecyclerView.tap(position: Int) {
        measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
