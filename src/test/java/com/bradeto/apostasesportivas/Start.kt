package com.bradeto.apostasesportivas

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.myadsportal.AdServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start, not a test: `mvn test -Dtest=Start` runs the app in Robolectric from its launcher entry,
 * with the ad service's stand-in up, and prints what the live-scores screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    /**
     * Robolectric records started intents instead of starting them, so each activity is built here
     * from its intent's component class.
     */
    private fun open(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    @Test
    fun run() {
        AdServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent comes from the manifest and leads to the splash screen.
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The splash starts the main screen only after six seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val main = open(shadowOf(splash).nextStartedActivity)

        println("Live scores page: " + shadowOf(main.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val banner = main.findViewById<View>(R.id.BannerAdvertImage)
        println("Banner shown: " + (main.findViewById<View>(R.id.advertholder).isShown && banner.isShown))
        banner.performClick()
        // The safe call prints null when the click started nothing.
        println("A click on the banner opens: " + shadowOf(main).nextStartedActivity?.dataString)
        AdServer.stop()
    }
}
