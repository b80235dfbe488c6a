package com.bradeto.apostasesportivas

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AdNetwork : AppCompatActivity(){

    companion object {
        var _clickurl : String = ""
        var showAdvert : Boolean = false
        lateinit var _context : Context

        /* Ads Request */
        fun AdvertisingRequest(adverturltodisplay : String, advertviewtouse: View, context : Context, advertholder : ConstraintLayout) = runBlocking {
            // AltAdNav reads this context, so AdvertisingRequest must run first; otherwise the
            // lateinit access throws UninitializedPropertyAccessException.
            _context = context
            // The caller's thread blocks until loadAdvert returns, because launch runs inside the
            // runBlocking scope.
            launch {
                loadAdvert(context, adverturltodisplay, advertviewtouse, advertholder)
            }
        }

        /* Launch Browser Advertiser Url*/
        fun AltAdNav() {
            // Opens whatever URL is currently stored in _clickurl.
            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse(_clickurl))
            _context.startActivity(intent)
        }
    }
}
