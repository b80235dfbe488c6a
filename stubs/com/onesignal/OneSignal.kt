// Stand-in for the OneSignal push service's SDK (com.onesignal:OneSignal), which no registry here
// serves and whose service is not rebuilt: it keeps the app id it is handed and sends nothing.
package com.onesignal

import android.content.Context

object OneSignal {
    var givenAppId: String? = null

    /**
     * Empty here, unlike OneSignal, whose call sets up its SDK.
     */
    fun initWithContext(context: Context) {
    }

    fun setAppId(appId: String) {
        givenAppId = appId
    }
}
