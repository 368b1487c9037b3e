/*
 * Runs the launcher under chosen remote-config defaults and checks which activities it starts.
 * welcomeRoutes sets the defaults, builds WelcomeActivity, idles the main looper so the routing it
 * posted has run, then drains every started intent in order; clearRemoteConfig empties the
 * defaults after each test so one test's values do not carry into the next.
 */
package com.pritatec.login.auth.ui

import android.content.Intent
import android.os.Looper
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.texts
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pritatec.suicide.ui.SuicideActivity
import com.pritatec.update.ui.UpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The launcher's routes that the remote config decides, through App's graph: a version below the forced one opens
 * the forced update, and the kill switch opens the kill-switch screen after the routing by login.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class WelcomeRoutesTest : AppJobTest() {
    @After
    fun clearRemoteConfig() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /** The activities that the launcher starts, in order. */
    private fun welcomeRoutes(remoteConfig: Map<String, Any>): List<Intent> {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfig)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The sequence stops at the first null, so the list holds all started intents in start
        // order and leaves the queue empty.
        return generateSequence { shadowOf(welcome).nextStartedActivity }.toList()
    }

    @Test
    fun aVersionBelowTheForcedOneOpensTheForcedUpdate() {
        // Forced and suggested versions are equal, so the test expects the forced route to win
        // over the suggested one.
        val routes = welcomeRoutes(mapOf("update_version_force" to "1.69.0", "update_version_suggest" to "1.69.0"))

        assertEquals(listOf(UpdateActivity::class.java.name), routes.map { it.component!!.className })
        assertTrue(routes.single().getBooleanExtra("KEY_FORCE", false))
        // The update intent must carry FLAG_ACTIVITY_CLEAR_TASK, so the update screen replaces the
        // whole task.
        assertTrue(routes.single().flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun theKillSwitchOpensTheKillSwitchScreen() {
        val routes = welcomeRoutes(mapOf("kill_switch_enabled" to true))

        // Other routes may come first (the routing by login), but the kill-switch screen must
        // appear exactly once.
        val suicide = routes.single { it.component!!.className == SuicideActivity::class.java.name }
        val screen = Robolectric.buildActivity(SuicideActivity::class.java, suicide).setup().get()
        assertTrue(texts(screen.window.decorView).contains(app.getString(R.string.suicide_message)))
    }
}
