package app.provider2

import app.locale.LocalePreferences
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import session.BrazeSession

class AnalyticsManager(
    context: Context,
    private val brazeSession: BrazeSession,
    val appLocale: LocalePreferences,
) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    /** The names UserRepository reads them under (the push manager is the Braze session). */
    val firebaseAnalytics: FirebaseAnalytics get() = analytics
    val pushManager: BrazeSession get() = brazeSession
    val localeProvider: LocalePreferences get() = appLocale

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

    /** The same event under the names the screens call it by. */
    fun track(params: Bundle?, name: String) = logEvent(params, name)

    fun sendEvent(params: Map<String, Any?>, name: String) = logEvent(bundleOf(*params.toList().toTypedArray()), name)

    /** A "screen_view" event naming the screen; [params] are sent with it. */
    fun trackScreen(params: Bundle?, screenName: String) =
        logEvent(Bundle(params ?: Bundle.EMPTY).apply { putString("screen_name", screenName) }, "screen_view")

    fun logScreenView(screenName: String) = trackScreen(null, screenName)
}
