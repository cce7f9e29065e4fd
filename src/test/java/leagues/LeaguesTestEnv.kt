package leagues

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.features.AuthViewModel
import app.remote.auth.AuthRemoteSourceImpl
import app.testing.Backend
import backend.BackendStandIn
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.MainActivity
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The app signed in against one backend stand-in per test JVM (ApiRegistry builds its clients once). */
object LeaguesTestEnv {
    val backend: BackendStandIn get() = Backend.standIn

    /** Online, signed in with [token]; config, campaigns, drivers and the own team loaded as the splash does. */
    fun signIn(token: String) {
        AuthViewModel(AuthRemoteSourceImpl(Gson())).logout() // the previous test's player signs out first
        app.testing.Screens.load(token) // before the pause: its waits run no clock, so a pending layout would hold the queue
        // Frames only as the clock moves: the league forms' keyboard listeners lay out again on every pass.
        ShadowChoreographer.setPaused(true)
    }

    /** The main screen after its start-up chain, as the app opens it. */
    fun openMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).setup().get()
        waitFor { activity.deeplinkHandled }
        settle()
        shadowOf(activity).clearNextStartedActivities() // the premium sales offer a free player gets once
        return activity
    }

    fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            settle()
            Thread.sleep(10)
        }
    }

    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The fragment MainActivity shows in its frame. */
    fun MainActivity.shown(): Fragment? { settle(); return supportFragmentManager.findFragmentById(R.id.frame_layout) }

    /** The fragment the league navigation host shows. */
    fun FragmentActivity.step(): Fragment {
        settle()
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment_league)!!.childFragmentManager.primaryNavigationFragment!!
    }

    /** The activity [from] asked the system to start next. */
    fun nextStarted(from: android.app.Activity): Intent = shadowOf(from).nextStartedActivity
}
