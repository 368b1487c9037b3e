package com.pritatec.overview.ui

import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * The Overview's money rows and notices against the backend stand-in: a row's info mark logs that row's tap and shows its
 * info; a notice's title expands its text and collapses it again.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class OverviewInfoAndNoticesTest : AppJobTest() {

    @Test
    fun theKeepAvailableInfoMarkLogsItsTapAndShowsItsInfo() {
        returningUser(null)
        val activity = startMain()
        // Reads only the latest dialog, and only while it is showing; otherwise it gives an empty
        // list, so a dialog that has already been dismissed cannot satisfy the wait.
        val dialogs = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) }.orEmpty() }
        settleUntil("the overview's money rows", { activity.overviewScreen()?.texts() }) { activity.overviewScreen()?.texts()?.contains("Keep available") == true }
        // Taking the parent of the "Keep available" node keeps the search for the ⓘ mark inside
        // that row, rather than matching the first mark on the screen.
        val row = nodes(activity.overviewScreen()!!.requireView()).first { "Keep available" in it.texts() }.parent!!
        tap(row.all().first { "ⓘ" in it.texts() })

        settleUntil("the info dialog", dialogs) { "Got it" in dialogs() }
        // Keeping only "_info_tapped" messages under tag "FA" ignores other logged events, and the
        // one-element list means this row's tap was logged exactly once.
        assertEquals(listOf("Event overview_keep_available_info_tapped"),
            ShadowLog.getLogsForTag("FA").map { it.msg }.filter { it.endsWith("_info_tapped") })
    }

    @Test
    fun aNoticesTitleExpandsItsTextAndATapCollapsesItAgain() {
        returningUser(null)
        // The notice goes into the user's server state before startMain, so the first overview
        // load already includes it.
        backend.server.state.users.getValue("ann@example.com").notices += mapOf("identifier" to "statement", "type" to "info",
            "title" to "Your statement is ready", "description" to "See the statement.", "dismissable" to false, "buttons" to emptyList<Any>(),
            "pages" to listOf("overview"))
        val activity = startMain()
        val shown = { activity.overviewScreen()?.texts().orEmpty() }
        settleUntil("the collapsed notice", shown) { "Your statement is ready" in shown() }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { "Your statement is ready" in it.texts() })
        settleUntil("the expanded notice", shown) { "See the statement." in shown() }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { "Your statement is ready" in it.texts() })
        // The title must still show, so a collapsed notice is told apart from one that
        // disappeared.
        settleUntil("the collapsed notice", shown) { "See the statement." !in shown() && "Your statement is ready" in shown() }
    }
}
