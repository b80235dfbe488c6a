/*
 * Exercises the live-scores screen under Robolectric: the sport page it loads for the device
 * language, how its WebView client treats links, the menu toggle, back navigation, the launch
 * counter with its review prompt, and the rate and share buttons. The top-level launch helper
 * seeds the launch counter and review flag in shared preferences before building the activity, and
 * AdNetworkTest uses it too. Robolectric's WebView renders nothing, so pages are checked through
 * the shadow's last loaded address and its history entries.
 */
package com.bradeto.apostasesportivas

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

private const val SITE = "https://ls.sir.sportradar.com/betwaylivescore/"

/** Launches the live-scores screen after timesOpened earlier launches, the app reviewed or not. */
fun launch(timesOpened: Int = 0, reviewed: Boolean = false): MainActivity {
    // commit writes synchronously, so the counter and flag are in place before onCreate reads
    // them.
    RuntimeEnvironment.getApplication()
        .getSharedPreferences("om.bradeto.apostasesportivas.pref", Context.MODE_PRIVATE).edit()
        .putInt("TIMESOPENED", timesOpened).putBoolean("REVIEWED", reviewed).commit()
    // setup runs create, start and resume, so the returned activity is already on screen.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun shownUrl(activity: MainActivity) = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun liveScoresAndSportsOpenInEnglishOnAnEnglishDevice() {
        val activity = launch()
        assertEquals(SITE + "en/soccer", shownUrl(activity))

        activity.findViewById<View>(R.id.btnTennis).performClick()
        assertEquals(SITE + "en/tennis", shownUrl(activity))
    }

    @Test
    @Config(qualifiers = "pt")
    fun liveScoresAndSportsOpenInPortugueseOnAnyOtherDevice() {
        val activity = launch()
        assertEquals(SITE + "pt/futebol", shownUrl(activity))

        activity.findViewById<View>(R.id.btnTennis).performClick()
        assertEquals(SITE + "pt/t%C3%A9nis", shownUrl(activity))
    }

    @Test
    fun webViewKeepsLinksInAppAndSendsBetwayAnd404ToFootball() {
        val webView = launch().findViewById<WebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient

        // Every link is taken over by the client, which returns true and loads that same link in
        // the WebView itself.
        for (link in listOf("https://example.org/match/1", SITE + "en/tennis")) {
            assertTrue(client.shouldOverrideUrlLoading(webView, link))
            assertEquals(link, shadowOf(webView).lastLoadedUrl)
        }
        // A link containing BetWay or 404 is also taken over, but the client sends the WebView to
        // the football page instead.
        for (link in listOf("https://example.org/BetWay/offer", "https://example.org/404")) {
            assertTrue(client.shouldOverrideUrlLoading(webView, link))
            assertEquals(SITE + "en/soccer", shadowOf(webView).lastLoadedUrl)
        }
    }

    @Test
    fun menuButtonOpensAndClosesTheMenu() {
        val activity = launch()
        val menu = activity.findViewById<View>(R.id.MenuLayout)
        val button = activity.findViewById<View>(R.id.menubtn)
        assertEquals(View.GONE, menu.visibility)

        button.performClick()
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals(R.drawable.closebtn, shadowOf(button.background).createdFromResId)

        button.performClick()
        // Closing hides the menu only after 300 ms of posted main-looper work, while opening shows
        // it at once.
        idle(300)
        assertEquals(View.GONE, menu.visibility)
        assertEquals(R.drawable.btnmenu, shadowOf(button.background).createdFromResId)
    }

    @Test
    fun sportButtonLoadsItsPageAndAnUnknownTagOnlyClosesTheMenu() {
        val activity = launch()
        val menu = activity.findViewById<View>(R.id.MenuLayout)
        activity.findViewById<View>(R.id.menubtn).performClick()

        activity.findViewById<View>(R.id.btnDarts).performClick()
        idle(300)
        assertEquals(SITE + "en/darts", shownUrl(activity))
        assertFalse(activity.menuIsOpen)
        assertEquals(View.GONE, menu.visibility)

        activity.findViewById<View>(R.id.menubtn).performClick()
        // An unknown tag goes through ChangeSport without loading anything, so the darts page
        // stays while the menu still closes.
        activity.ChangeSport(View(activity).apply { tag = "Xadrez" })
        idle(300)
        assertEquals(SITE + "en/darts", shownUrl(activity))
        assertFalse(activity.menuIsOpen)
        assertEquals(View.GONE, menu.visibility)
    }

    @Test
    fun backGoesBackInTheWebViewHistoryAndElseDoesNothing() {
        val activity = launch()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // Robolectric's WebView loads no page, so the history of shown pages is entered here.
        shadowOf(webView).pushEntryToHistory(SITE + "en/soccer")
        activity.findViewById<View>(R.id.btnRugby).performClick()
        shadowOf(webView).pushEntryToHistory(SITE + "en/rugby")

        activity.onBackPressed()
        assertEquals(SITE + "en/soccer", webView.originalUrl)

        // The WebView has no earlier page to go back to here, so the back call count stays at 1
        // and the activity does not finish.
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun everyFourthLaunchAsksForAReview() {
        // Three earlier launches make this the fourth; the counter is saved as 4 and the posted
        // review request ends in a toast whose text starts with ERROR.
        val activity = launch(timesOpened = 3)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(4, activity.prefs!!.getInt("TIMESOPENED", -1))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERROR"))
    }

    @Test
    fun launchCounterWrapsAfterThirtyAndAReviewedAppIsNotAsked() {
        // A stored count of 30 is stored as 0 on this launch, and the reviewed flag suppresses the
        // prompt, so no toast is made.
        val activity = launch(timesOpened = 30, reviewed = true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, activity.prefs!!.getInt("TIMESOPENED", -1))
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun rateOpensTheStoreAppElseTheWebStore() {
        val activity = launch()
        activity.findViewById<View>(R.id.btnRate).performClick()
        assertEquals("market://details?id=com.bradeto.apostasesportivas", shadowOf(activity).nextStartedActivity.dataString)

        val web = Uri.parse("http://play.google.com/store/apps/details?id=com.bradeto.apostasesportivas")
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, web),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // With activity checks on, starting the market intent fails because nothing resolves it,
        // so the button falls back to the web store address registered just above.
        shadowOf(activity.application).checkActivities(true)
        activity.findViewById<View>(R.id.btnRate).performClick()
        assertEquals(web, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun shareSendsTheStoreLinkThroughAChooser() {
        val activity = launch()
        activity.findViewById<View>(R.id.btnShare).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=om.bradeto.apostasesportivas", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
