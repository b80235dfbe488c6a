/*
 * Fetches an advert described as JSON from a given address, downloads its banner image, shows it
 * in the given view and its holder, and opens the advertiser's address when the banner is tapped.
 * AdvertisingRequest stores the context and waits for loadAdvert, which sets the shared click
 * address that OpenAdvertiserUrl reads later.
 */
package com.bradeto.apostasesportivas

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

class AdNetwork : AppCompatActivity(){

    companion object {
        var _clickurl : String = ""
        var showAdvert : Boolean = false
        lateinit var _context : Context

        /* Ads Request */
        fun AdvertisingRequest(adverturltodisplay : String, advertviewtouse: View, context : Context, advertholder : ConstraintLayout) = runBlocking {
            // OpenAdvertiserUrl reads this context, so AdvertisingRequest must run first; otherwise the
            // lateinit access throws UninitializedPropertyAccessException.
            _context = context
            // runBlocking returns only after this child coroutine finishes, so the caller waits
            // for the whole fetch and decode.
            launch {
                loadAdvert(context, adverturltodisplay, advertviewtouse, advertholder)
            }
        }

        /* Fetches the ad, {"image": banner address, "url": advertiser address}, and shows its banner */
        suspend fun loadAdvert(context : Context, adverturltodisplay : String, advertviewtouse: View, advertholder : ConstraintLayout) {
            try {
                // Both network reads and the bitmap decode run on the IO dispatcher; the pair
                // comes back to the caller's thread for the view updates below.
                val (banner, clickurl) = withContext(Dispatchers.IO) {
                    val advert = JSONObject(URL(adverturltodisplay).readText())
                    val image = URL(advert.getString("image")).openStream().use { BitmapFactory.decodeStream(it) }
                    // decodeStream gives null for data it cannot decode; requireNotNull turns that
                    // into an exception, so the catch below leaves the holder hidden.
                    requireNotNull(image) { "unreadable banner image" } to advert.getString("url")
                }
                (advertviewtouse as ImageView).setImageBitmap(banner)
                advertviewtouse.visibility = View.VISIBLE
                advertholder.visibility = View.VISIBLE
                // The click address and flag are set only after the banner is visible; a failed
                // load keeps their earlier values.
                _clickurl = clickurl
                showAdvert = true
                advertviewtouse.setOnClickListener { OpenAdvertiserUrl() }
            } catch (e: Exception) {
                // No advert to show: the holder stays hidden and the app goes on.
                Log.d("AdNetwork", "No advert from $adverturltodisplay: $e")
            }
        }

        /* Launch Browser Advertiser Url*/
        fun OpenAdvertiserUrl() {
            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse(_clickurl))
            _context.startActivity(intent)
        }
    }
}
