/*
 * Holds the app's fixed settings as compile-time constants: the shared preferences file name, the
 * store listing address, a push service id, live score pages for each sport in Portuguese and
 * English pairs, and two advert request addresses.
 */
package com.bradeto.apostasesportivas

/**
 * Constants are read only through the companion; const val values are inlined where they are used,
 * so callers must be rebuilt to pick up a change.
 */
class Config {
    companion object {
        //Shared Preferences Save Location
        const val SaveLocation = "om.bradeto.apostasesportivas.pref"

        //Google Play Store Location
        const val OnPlayStore = "https://play.google.com/store/apps/details?id=om.bradeto.apostasesportivas"

        //OneSignal ID
        const val OneSignalId = "YOUR_ONESIGNAL_APP_ID"

        //Favourites Game Urls.
        const val FootballUrl = "https://ls.sir.sportradar.com/betwaylivescore/pt/futebol"
        /**
         * Each sport has a Url and an EnUrl pair: the first uses the Portuguese language segment
         * and sport name, the second the English ones, so neither can be built from the other.
         */
        const val FootballEnUrl = "https://ls.sir.sportradar.com/betwaylivescore/en/soccer"

        const val EFootballUrl = "https://ls.sir.sportradar.com/betwaylivescore/pt/efutebol"
        const val EFootballEnUrl = "https://ls.sir.sportradar.com/betwaylivescore/en/esoccer"

        /**
         * The Portuguese tennis segment is percent-encoded for a non-ASCII letter; keep it encoded
         * when editing, since the other values are plain ASCII.
         */
        const val TennisUrl = "https://ls.sir.sportradar.com/betwaylivescore/pt/t%C3%A9nis"
        const val TennisEnUrl = "https://ls.sir.sportradar.com/betwaylivescore/en/tennis"

        const val DartsUrl = "https://ls.sir.sportradar.com/betwaylivescore/pt/dardos"
        const val DartsEnUrl = "https://ls.sir.sportradar.com/betwaylivescore/en/darts"

        const val BasketballUrl = "https://ls.sir.sportradar.com/betwaylivescore/pt/basquetebol"
        const val BasketballEnUrl = "https://ls.sir.sportradar.com/betwaylivescore/en/basketball"

        const val BaseballUrl = "https://ls.sir.sportradar.com/betwaylivescore/pt/basebol"
        const val BaseballEnUrl = "https://ls.sir.sportradar.com/betwaylivescore/en/baseball"

        const val RugbyUrl = "https://ls.sir.sportradar.com/betwaylivescore/pt/rugby"
        const val RugbyEnUrl = "https://ls.sir.sportradar.com/betwaylivescore/en/rugby"

        // Bottom Banner Link
        const val BottomBanner = "https://app.myadsportal.com/ads/?sid=YOUR_BOTTOM_BANNER_SID"

        //Popup Ad Link
        const val PopUpBanner = "https://app.myadsportal.com/ads/?sid=YOUR_POPUP_BANNER_SID"
    }
}
