package com.bradeto.apostasesportivas

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.myadsportal.AdServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdNetworkTest {

    @Before
    fun startAdService() {
        AdServer.start()
        // showAdvert is set on AdNetwork itself, not on an activity, so it is cleared here to keep
        // one test's value from reaching the next.
        AdNetwork.showAdvert = false
    }

    @After
    fun stopAdService() = AdServer.stop()

    private fun bannerWidth(activity: MainActivity) =
        (activity.findViewById<ImageView>(R.id.BannerAdvertImage).drawable as BitmapDrawable).bitmap.width

    private fun holder(activity: MainActivity) = activity.findViewById<View>(R.id.advertholder).visibility

    @Test
    fun launchShowsTheBannerOfTheAdService() {
        val activity = launch()

        assertEquals(View.VISIBLE, holder(activity))
        assertEquals(300, bannerWidth(activity))
        assertTrue(AdNetwork.showAdvert)
    }

    @Test
    fun thirdLaunchShowsTheOtherBannerAfterTheDelay() {
        // Two earlier launches make this the third, which keeps the holder hidden until 1200 ms of
        // main-looper time have run.
        val activity = launch(timesOpened = 2)
        assertEquals(View.GONE, holder(activity))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertEquals(View.VISIBLE, holder(activity))
        assertEquals(320, bannerWidth(activity))
    }

    @Test
    fun bannerClickOpensTheAdvertiser() {
        val activity = launch()
        activity.findViewById<View>(R.id.BannerAdvertImage).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(AdServer.adverts.getValue("AD_SITE_ID_2").second, opened.dataString)
    }

    @Test
    fun closeButtonHidesTheAdvert() {
        val activity = launch()
        activity.findViewById<View>(R.id.closebannerbtn).performClick()

        assertEquals(View.GONE, holder(activity))
    }

    @Test
    fun nothingIsShownWithoutTheServiceOrForAnUnknownSite() {
        // With the service down, the request gets no answer, so the holder stays hidden and the
        // flag stays false.
        AdServer.stop()
        val activity = launch()
        assertEquals(View.GONE, holder(activity))
        assertFalse(AdNetwork.showAdvert)

        AdServer.start()
        AdNetwork.AdvertisingRequest("https://app.myadsportal.com/ads/?sid=UNKNOWN",
            activity.findViewById(R.id.BannerAdvertImage), activity, activity.findViewById(R.id.advertholder))
        assertEquals(View.GONE, holder(activity))
        assertFalse(AdNetwork.showAdvert)
    }
}
