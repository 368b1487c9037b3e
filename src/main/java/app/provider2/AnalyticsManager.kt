package app.provider2

import app.locale.LocalePreferences
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import session.BrazeSession

class AnalyticsManager(
    context: Context,
    private val brazeSession: BrazeSession,
    val appLocale: LocalePreferences,
) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    /**
     * params may be null for an event with no parameters; it is forwarded unchanged.
     */
    fun logEvent(
        params: Bundle?,
        name: String,
    ) {
        analytics.a.n(null, name, params, false)
    }

    /**
     * Same call shape as logEvent: null first argument, false last flag.
     */
    fun setUserProperty(
        name: String,
        value: String,
    ) {
        analytics.a.o(null, name, value, false)
    }
}
