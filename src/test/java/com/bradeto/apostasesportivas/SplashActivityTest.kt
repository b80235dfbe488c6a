package com.bradeto.apostasesportivas

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.VideoView
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * nextStartedActivity removes the intent it returns, so a second call yields null unless
     * another activity was started.
     */
    private fun mainStarted(activity: SplashActivity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun splashPlaysTheIntroAndOpensMainAfterSixSeconds() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()

        val video = activity.findViewById<VideoView>(R.id.videoView)
        // Only create has run, yet the video is already started, so playback begins in onCreate.
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)
        assertEquals("android.resource://com.bradeto.apostasesportivas/" + R.raw.intro, shadowOf(video).videoURIString)
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.givenAppId)

        // 5999 ms start nothing and one more millisecond starts Main, which pins the delay at
        // exactly 6000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5999))
        assertNull(mainStarted(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(MainActivity::class.java.name, mainStarted(activity)!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingTheIntroHoldsTheLaunchUntilTheUserComesBack() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()

        // While the splash is stopped, six seconds pass without a launch; after it resumes, a
        // further six seconds are enough.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(mainStarted(controller.get()))

        controller.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(MainActivity::class.java.name, mainStarted(controller.get())!!.component!!.className)
    }

    @Test
    fun skipOpensMainAtOnceAndOnlyOnce() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The skip button is the only Button among the direct children of the inflated layout's
        // root, so single finds it.
        val skip = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>().single()

        skip.performClick()

        assertEquals(MainActivity::class.java.name, mainStarted(activity)!!.component!!.className)
        assertTrue(activity.isFinishing)
        // Idling past the six seconds afterwards starts nothing, so skipping also cancels the
        // timed launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(mainStarted(activity))
    }
}
