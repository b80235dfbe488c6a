/*
 * Shows sports pages in one WebView, choosing an English or non-English URL for each sport from
 * the device language, and surrounds it with a slide-out menu, banner adverts, an in-app review
 * prompt and store links. onCreate sets up full screen, loads the football page, then updates a
 * launch counter in SharedPreferences that decides which advert request runs and when a review is
 * requested. The first load and every sport choice go through LoadContent, whose WebViewClient
 * reloads intercepted link navigations in the same view. A REVIEWED flag written by inAppReview
 * stops further prompts on later launches.
 */
package com.bradeto.apostasesportivas

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bradeto.apostasesportivas.databinding.ActivityMainBinding
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

import java.util.Locale

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding  // View binding
    /**
     * Null until LoadContent first runs; after that it holds the same view as binding.webView,
     * found by its id.
     */
    var appContent: WebView? = null
    var prefs: SharedPreferences? = null

    /**
     * Chooses between the open and close branches of OpenMenu; ChangeSport also clears it when it
     * closes the menu.
     */
    var menuIsOpen = false
    val PREFS_FILENAME = Config.SaveLocation
    /**
     * Read from prefs in onCreate and set true once the review flow completes; while true, no
     * review prompt is started.
     */
    var reviewed = false

    /**
     * After onCreate it is always between 0 and 30, because the stored count wraps to 0 once it
     * passes 30.
     */
    var timesOpened = 0
    var thankYou = ""

    /**
     * Only the exact code "en" selects the English URLs; every other language, including regional
     * English settings that report "en", gets the same check, and anything else uses the default
     * URLs.
     */
    var deviceLang = "pt"

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11 (API 30) and above
            val windowInsetsController = window.insetsController
            windowInsetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            // For Android 10 (API 29) and below
            @Suppress("deprecation")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }


        // TRANSITION THE APP LOAD WITH AN ANIMATION
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)

        binding.MenuLayout.visibility = View.GONE

        //_________________________________________________________________________________
        //CREATES AN WEBVIEW for our content
        //_________________________________________________________________________________

        deviceLang = Locale.getDefault().language

        if (deviceLang == "en"){
            LoadContent(Config.FootballEnUrl)
        }else {
            LoadContent(Config.FootballUrl)
        }


        //_________________________________________________________________________________
        //CREATES AN BANNER Ad View for displaying our requested banner
        //_________________________________________________________________________________
        binding.BannerAdvertImage.setVisibility(View.INVISIBLE)
        binding.advertholder.setVisibility(View.GONE)
        //THANK YOU STRING SHOWN AFTER THE USER REVIEWS THE APP
        thankYou = getString(R.string.thankyou)

        prefs = this.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
        // This variable will be true if already rated
        reviewed = prefs!!.getBoolean("REVIEWED", false)
        //
        // Get the amount of times the user opened the app.
        timesOpened = prefs!!.getInt("TIMESOPENED", 0)
        // Worked example: stored 11 becomes 12, a multiple of both 3 and 4, so this launch takes
        // the delayed advert path and may prompt for review; stored 5 becomes 6, delayed advert
        // only.
        timesOpened++

        if (timesOpened > 30) {
            // Stored 30 becomes 31 and wraps to 0; since 0 is divisible by 3 and 4, the wrapped
            // launch also gets the delayed advert and a review check.
            timesOpened = 0
        }

        //Set the new timesOpened value in our prefs.
        var editor = prefs!!.edit()
        editor.putInt("TIMESOPENED", timesOpened)
        // apply writes in the background; the counter used below is the in-memory value, so
        // nothing here waits on the write.
        editor.apply()

        // Every third time the user opens the app, request the other banner and slide it in
        if (timesOpened % 3 == 0) {
            // Both delays count from this point on the main thread, so the slide animation at 2500
            // ms starts 1300 ms after the request, whether or not the request has finished.
            Handler(Looper.getMainLooper()).postDelayed({
                AdNetwork.AdvertisingRequest("https://app.myadsportal.com/ads/?sid=AD_SITE_ID_1",binding.BannerAdvertImage,this , binding.advertholder)
                                                        }, 1200)


            Handler(Looper.getMainLooper()).postDelayed({
                //ANIMATION FOR SHOWING THE BANNER
                val animator = ObjectAnimator.ofFloat(binding.BannerAdvertImage, View.TRANSLATION_Y, 600f)
                // One repeat in REVERSE mode plays the move to 600 and then back, so the banner
                // ends at its starting offset of 0.
                animator.repeatCount = 1
                animator.repeatMode = ObjectAnimator.REVERSE
                animator.start()
                                                        }, 2500)
        }else{
            // On the other launches a different site id is requested straight away, with no delay
            // and no animation.
            AdNetwork.AdvertisingRequest("https://app.myadsportal.com/ads/?sid=AD_SITE_ID_2",binding.BannerAdvertImage,this , binding.advertholder)
        }
        // Prompts the user in-app for review every four times he opens the app.
        if (reviewed == false && timesOpened % 4 == 0)
            inAppReview()
    }


    //          _________________________________________________________________________________
    //          LOADS THE GIVEN URL INTO THE APP CONTENT WEBVIEW
    //          _________________________________________________________________________________
    @SuppressLint("SetJavaScriptEnabled") fun LoadContent(gotoThisUrl : String){

        // The spinner shown here is hidden by onPageFinished in the client installed below.
        binding.progressBar.visibility = View.VISIBLE

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.blockNetworkImage = false
        binding.webView.settings.loadsImagesAutomatically = true

        appContent = findViewById(R.id.webView)
        appContent!!.visibility = View.INVISIBLE

            // A new client is installed on every call, replacing the one from the previous load.
            appContent!!.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // When url is null the checks are skipped and finalUrl keeps the null value.
                    var finalUrl = url

                    if (url != null) {
                        // Any URL containing "betway" outside the live-score site, or "404", checked
                        // without regard to case, is sent to the football page in the device's language.
                        if ((url.contains("betway", ignoreCase = true) && !url.contains("betwaylivescore", ignoreCase = true)) || url.contains("404", ignoreCase = true))
                            finalUrl = if (deviceLang == "en") Config.FootballEnUrl else Config.FootballUrl

                    }

                    view?.loadUrl(finalUrl.toString())
                    // Returning true tells the WebView this method has dealt with the navigation,
                    // which it did through loadUrl above.
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.progressBar.visibility = View.INVISIBLE
                }
            }

            appContent!!.loadUrl(gotoThisUrl)

        // The WebView is shown as soon as loadUrl returns, which does not wait for the page; the
        // spinner stays until the client hears that the page has finished.
        appContent!!.visibility = View.VISIBLE
    }

    /**
     * Steps back through the WebView's history while it has any.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        }
    }

    /**
     * Takes a View so it can be bound as a click handler; it only hides the advert holder.
     */
    fun CloseAdvert(view: View) {
        binding.advertholder.visibility = View.GONE
    }

    fun inAppReview() {


        // The review request runs asynchronously; its listener starts the flow only when the
        // request succeeds.
        var manager = ReviewManagerFactory.create(this)
        var request = manager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We can get the ReviewInfo object
                var reviewInfo: ReviewInfo = request.result
                var flow = manager.launchReviewFlow(this, reviewInfo)
                // The flow's completion listener sets reviewed without looking at the task's
                // result.
                flow.addOnCompleteListener { _ ->
                    Toast.makeText(this, thankYou, Toast.LENGTH_LONG).show()
                    reviewed = true

                    // Fetches the same preferences file that onCreate used, so the flag is read
                    // back on the next launch.
                    prefs = this.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
                    var editor = prefs!!.edit()
                    editor.putBoolean("REVIEWED", reviewed)
                    editor.apply()
                }



            } else {
                // On failure reviewed stays false, so the prompt is tried again on the next launch
                // whose count qualifies.
                Log.d("Error: ",request.exception.toString())
                Toast.makeText(this, "ERROR" + request.exception, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The tapped view's tag picks the sport; a tag matching none of the seven names loads nothing
     * but still closes the menu and runs the spinner timer.
     */
    fun ChangeSport(view: View){

        binding.progressBar.visibility = View.VISIBLE

        // tag is an Any?, so each == below compares it with the String through equals.
        var selectedBT = view.tag

        if (selectedBT == "Futebol") {
            if (deviceLang == "en") {
                LoadContent(Config.FootballEnUrl)
            }else {
                LoadContent(Config.FootballUrl)
            }
        }
        else if (selectedBT == "Basquetebol"){
            if (deviceLang == "en") {
                LoadContent(Config.BasketballEnUrl)
            }else {
                LoadContent(Config.BasketballUrl)
            }
        }
        else if (selectedBT == "Basebol"){
            if (deviceLang == "en") {
                LoadContent(Config.BaseballEnUrl)
            }else {
                LoadContent(Config.BaseballUrl)
            }
        }
        else if (selectedBT == "Ténis"){
            if (deviceLang == "en") {
                LoadContent(Config.TennisEnUrl)
            }else {
                LoadContent(Config.TennisUrl)
            }
        }
        else if (selectedBT == "Rugby"){
            if (deviceLang == "en") {
                LoadContent(Config.RugbyEnUrl)
            }else {
                LoadContent(Config.RugbyUrl)
            }
        }
        else if (selectedBT == "Dardos"){
            if (deviceLang == "en") {
                LoadContent(Config.DartsEnUrl)
            }else {
                LoadContent(Config.DartsUrl)
            }
        }
        else if (selectedBT == "eFutebol"){
            if (deviceLang == "en") {
                LoadContent(Config.EFootballEnUrl)
            }else {
                LoadContent(Config.EFootballUrl)
            }
        }

        menuIsOpen = false //CLOSE THE MENU
        binding.menubtn.setBackgroundResource(R.drawable.btnmenu)
        // The menu slides 600 to the left, then after 300 ms is reset to offset 0 while hidden, so
        // the next open starts from its resting place.
        ObjectAnimator.ofFloat(binding.MenuLayout, View.TRANSLATION_X, -600f).start()
        Handler(Looper.getMainLooper()).postDelayed({
            ObjectAnimator.ofFloat(binding.MenuLayout, View.TRANSLATION_X, 0f).start()
            binding.MenuLayout.visibility = View.GONE
        }, 300)

        // The spinner is also hidden on a fixed 800 ms timer, which does not follow page loading.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.progressBar.visibility = View.INVISIBLE
        }, 800)
    }

    fun OpenMenu(view: View){
        // The same close sequence as in ChangeSport runs when the menu is already open.
        if(menuIsOpen.equals(false)) {
            binding.menubtn.setBackgroundResource(R.drawable.closebtn)

            menuIsOpen = true
            binding.MenuLayout.visibility = View.VISIBLE

            // Like the banner, the move to 200 plays forward and back once, so the opened menu
            // settles at offset 0.
            val animator = ObjectAnimator.ofFloat(binding.MenuLayout, View.TRANSLATION_X, 200f)
            animator.repeatCount = 1
            animator.repeatMode = ObjectAnimator.REVERSE
            animator.start()
        }else{
            menuIsOpen = false
            binding.menubtn.setBackgroundResource(R.drawable.btnmenu)

            ObjectAnimator.ofFloat(binding.MenuLayout, View.TRANSLATION_X, -600f).start()
            Handler(Looper.getMainLooper()).postDelayed({
                ObjectAnimator.ofFloat(binding.MenuLayout, View.TRANSLATION_X, 0f).start()
                binding.MenuLayout.visibility = View.GONE
            }, 300)
        }
    }

    fun RateThisApp(view: View){
        try {
            // If no app handles the market scheme, startActivity throws, and the catch opens the
            // same listing as a web page instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    fun ShareThisApp(view : View){
        // The chooser lets the user pick the app that sends the Portuguese subject and the store
        // link as text.
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            // The shared link uses the package id exactly as Config writes it, not packageName.
            putExtra(Intent.EXTRA_STREAM, Uri.parse(Config.OnPlayStore))
            putExtra(Intent.EXTRA_SUBJECT, "Comece seu jogo!")
            putExtra(Intent.EXTRA_TEXT, Config.OnPlayStore)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, "Partilhe esta app"))
    }
}
