package com.gartalin.fantaapp.start

import com.gartalin.fantaapp.presentation.sections.splash.SplashActivity
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command (README): with -Dfonefantasy.start, brings the backend stand-in up, launches the
 * launcher activity and prints the screen it reaches. Skipped in the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class StartCommand {
    @Test
    fun start() {
        assumeTrue(System.getProperty("fonefantasy.start") != null)
        StartChain.reset()
        println("Backend stand-in at ${StartChain.backend.baseUrl}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = StartChain.nextScreen(splash)
        println("Launcher ${splash.javaClass.simpleName} reached: ${next?.component?.className?.substringAfterLast(".") ?: "no other screen (${splash.title})"}")
    }
}
