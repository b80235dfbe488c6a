package com.bradeto.apostasesportivas

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.bradeto.apostasesportivas.databinding.ActivitySplashBinding
import com.onesignal.OneSignal

class SplashActivity : AppCompatActivity() {

     val PREFS_FILENAME = Config.SaveLocation
     var prefs: SharedPreferences? = null
     private lateinit var AppContext: Context

    lateinit var binding: ActivitySplashBinding
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Hide the Status Bar
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // WindowInsetsController exists only from API 30 (R); older versions hide the status
            // bar with the FLAG_FULLSCREEN window flag instead.
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Change Activity Anim
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)

        // One Signal Setup
        OneSignal.initWithContext(this)
        OneSignal.setAppId(Config.OneSignalId)

        // This inflates a second layout that replaces the binding's root, so the findViewById
        // lookup below searches this layout rather than the binding's views.
        setContentView(R.layout.activity_splash)
        configureVideoView()
    }

    private fun configureVideoView()
    {
        // URI of the bundled intro video.
        val videoUri = "android.resource://" + packageName + "/" + R.raw.intro

        // Set the URI on the VideoView widget and start the video.
        val vid = findViewById<VideoView>(R.id.videoView)
        vid?.setVideoURI(Uri.parse(videoUri))
        vid.start()

        // Open the main screen once the intro delay has passed.
        StartMainScene()
    }

    fun StartMainScene() {
        // The callback is posted to the main looper, so it runs on the UI thread 6000 ms (6
        // seconds) after the video starts. The splash finishes, so back does not return to it.
        handler.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, 6000)
    }

    // Leaving the intro stops the pending launch; coming back to it starts the delay again.
    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onRestart() {
        super.onRestart()
        StartMainScene()
    }
    /**
     * The View parameter lets the layout call this from an onClick attribute; the method does not
     * read it.
     */
    fun SkipIntro(view: View)
    {
        handler.removeCallbacksAndMessages(null)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
