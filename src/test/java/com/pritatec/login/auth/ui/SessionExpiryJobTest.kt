package com.pritatec.login.auth.ui

import android.os.SystemClock
import android.view.ViewGroup
import api.ApiUrlProvider
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.settleUntil
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import server.BackendState
import java.util.concurrent.TimeUnit

/**
 * A returning PIN user whose session the server ended while the app kept its access token: the refresh is answered
 * with the login challenge, the app drops the session and asks for the PIN, which the saved login still opens.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class SessionExpiryJobTest : AppJobTest() {
    @Test
    fun aSessionTheServerEndedAsksForThePinWhichLeadsBackToTheMainScreen() {
        returningUser("1234")
        // The main screen comes back with the access token it kept, due for its refresh (6 of the app's minutes) and
        // past its life at the server.
        val session = backend.server.state.sessions.last()
        backend.session.setAccessToken(session.access)
        backend.storage.preferences.edit().putLong("KEY_TIMESTAMP", SystemClock.elapsedRealtime() - TimeUnit.MINUTES.toMillis(6)).commit()
        session.accessIssuedAt -= BackendState.ACCESS_TTL
        val main = startMain()
        settleUntil("the PIN screen") { shadowOf(main).peekNextStartedActivity() != null }
        val pinScreen = shadowOf(main).nextStartedActivity
        assertEquals(PinCodeLoginActivity::class.java.name, pinScreen.component!!.className)
        // The session's clear wipes its whole key-value file, the stored API address (KEY_API_URL) too: the app then
        // calls its own fixed address, where the stand-in stands here. The main screen's calls still running fail
        // their refresh and clear it again: the address is put back until a second of the app's time leaves it.
        var kept = 0
        settleUntil("the stand-in's address kept") {
            if (backend.storage.getString(ApiUrlProvider.KEY_API_URL, null) == null) {
                backend.storage.putString(ApiUrlProvider.KEY_API_URL, "http://localhost:${backend.server.port}/")
                kept = 0
            }
            ++kept >= 20
        }

        val login = Robolectric.buildActivity(PinCodeLoginActivity::class.java, pinScreen).setup().get()
        val keyboard = login.findViewById<ViewGroup>(android.R.id.content)!!.all().filterIsInstance<PinKeyboardView>().first()
        listOf(1, 2, 3, 4).forEach { keyboard.appendDigit(it) }
        settleUntil("the main screen again") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // The app holds the access token the server renewed.
        assertEquals(session.access, backend.session.getSessionState().accessToken)
    }
}
