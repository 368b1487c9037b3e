/*
 * Drives MainActivity's smart cash screens, reached from the Overview's "Smart cash" tile, and
 * checks the results both on screen and in backend.server's state. dashboard() sets up a returning
 * user, books a smart cash deposit at the server before the app starts, and then opens the
 * dashboard through smartCashTile(). order() works through the amount and confirmation screens,
 * which it finds through top() because they are dialogs over the dashboard. Before using a
 * control, each step waits with settleUntil for its test tag, and tagged() reports a missing
 * tagged node as false.
 */
package com.pritatec.money.ui

import android.widget.Button
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment
import com.pritatec.cash.ui.transactions.MelviToTransactionsFragment
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment
import com.pritatec.overview.ui.OverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import server.call

/**
 * Smart cash from its dashboard (the Overview's smart cash tile), through App's graph against the backend stand-in,
 * for a returning user who has put 40 EUR into smart cash: a deposit and a withdrawal, each through its confirmation,
 * are booked and the dashboard loads the new balance (with no cash left, a deposit offers to add funds); the latest
 * transactions list the stand-in's orders; a user with no smart cash gets the landing, which leads to the dashboard.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SmartCashJobsTest : AppJobTest() {
    override val framesFollowTheClock = true

    /**
     * single() throws unless exactly one user exists, so this only works once returningUser has
     * created the one user each test uses.
     */
    private fun user() = backend.server.state.users.values.single()

    /** MainActivity, after a tap on the Overview's smart cash tile. */
    private fun smartCashTile(): MainActivity {
        val activity = startMain()
        settleUntil("the overview's smart cash tile") { activity.screen<OverviewFragment>()?.shows("Smart cash") == true }
        // node() takes the last node whose texts include "Smart cash", so the tap lands on that
        // element rather than on an outer container.
        tap(activity.screen<OverviewFragment>()!!.node { "Smart cash" in it.texts() })
        return activity
    }

    /** The dashboard of the returning user (100 EUR deposited) with [amount] of it put into smart cash. */
    private fun dashboard(amount: Double = 40.0): MainActivity {
        returningUser(null)
        // The order is booked straight at the server with the session's access token, before the
        // app starts, so the dashboard's first load already shows it. With the default 40 of the
        // 100 EUR, the EUR account is left with 60.
        backend.server.call("POST", "v1/smart-cash/orders/deposit", mapOf("amount" to amount), backend.session.getSessionState().accessToken)
        val activity = smartCashTile()
        // The dashboard counts as ready once its deposit control carries the "melviToDeposit" tag;
        // until then, the top screen's texts are what a timeout reports.
        settleUntil("the smart cash dashboard", { activity.top()?.texts() }) { activity.screen<MelviToDashboardFragment>()?.tagged("melviToDeposit") == true }
        return activity
    }

    /** The last screen shown: smart cash's amount and confirmation screens are dialogs over the dashboard. */
    private fun MainActivity.top(): Fragment? = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull { it.isResumed && it.view != null }

    /**
     * node() uses last(pick), which throws when nothing matches, so runCatching turns "no node
     * with this tag" into false instead of a failure.
     */
    private fun Fragment.tagged(tag: String) = runCatching { node { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }.isSuccess

    /**
     * Unlike tagged(), this throws if no node carries the tag, so callers wait for the tag first.
     */
    private fun Fragment.tapTag(tag: String) = tap(node { it.config.getOrNull(SemanticsProperties.TestTag) == tag })

    /** Types [amount] on the top screen's amount field, goes on, and confirms the order. */
    private fun MainActivity.order(amount: String, screen: String) {
        // The amount dialog loads asynchronously, so its input field may not exist yet when the
        // dashboard button has just been tapped.
        settleUntil("the $screen amount", { top() to top()?.texts() }) { top()?.tagged("inputField") == true }
        top()!!.node { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(amount))
        // The "nextButton" tag is only waited for after the text is set, because it appears only
        // once the amount has been taken.
        settleUntil("the $screen amount taken", { top()?.texts() }) { top()?.tagged("nextButton") == true }
        top()!!.tapTag("nextButton")
        settleUntil("the $screen confirmation", { top() to top()?.texts() }) { top()?.tagged("confirmButton") == true }
        top()!!.tapTag("confirmButton")
    }

    @Test
    fun theLandingOfAUserWithNoSmartCashLeadsToTheDashboard() {
        // Without the POST that dashboard() makes, the user has no smart cash, so the tile leads
        // to the landing with "getStartedButton".
        returningUser(null)
        val activity = smartCashTile()
        settleUntil("the smart cash landing", { activity.top() to activity.top()?.texts() }) { activity.top()?.tagged("getStartedButton") == true }
        activity.top()!!.tapTag("getStartedButton")
        settleUntil("the smart cash dashboard", { activity.top() to activity.top()?.texts() }) { activity.screen<MelviToDashboardFragment>()?.tagged("melviToDeposit") == true }
    }

    @Test
    fun aDepositFromTheDashboardIsBooked() {
        val activity = dashboard()
        activity.screen<MelviToDashboardFragment>()!!.tapTag("melviToDeposit")
        activity.order("20", "deposit")
        // The server state is read under its lock. Checking for a value above 59 instead of
        // exactly 60 avoids comparing doubles for equality after 40 + 20.
        settleUntil("the deposit at the server", { activity.top() to activity.top()?.texts() }) { synchronized(backend.server.state) { user().smartCash > 59.0 } }
        // 100 EUR deposited, minus 40 put into smart cash by dashboard(), minus this 20 deposit,
        // leaves 40.
        assertEquals(40.0, user().account("EUR").balance, 0.001)
        settleUntil("the dashboard loaded again", { activity.top()?.texts() }) { activity.screen<MelviToDashboardFragment>()?.shows("60.00") == true }
    }

    @Test
    fun aDepositWithNoCashLeftOffersToAddFunds() {
        // Putting all 100 EUR into smart cash leaves no cash, so tapping deposit shows a plain
        // dialog offering "Add funds" instead of the amount screen.
        val activity = dashboard(100.0)
        activity.screen<MelviToDashboardFragment>()!!.tapTag("melviToDeposit")
        // That offer is a framework dialog rather than a fragment, so its button is found by
        // walking the latest dialog's decor view.
        ShadowDialog.getLatestDialog().window!!.decorView.all().first { it is Button && it.text == "Add funds" }.performClick()
        settleUntil("the add-funds dialog", { activity.top() to activity.top()?.texts() }) { activity.screen<DepositDialogFragment>() != null }
    }

    @Test
    fun aWithdrawalFromTheDashboardIsBooked() {
        val activity = dashboard()
        activity.screen<MelviToDashboardFragment>()!!.tapTag("melviToWithdraw")
        activity.order("15", "withdrawal")
        // 40 - 15 = 25 in smart cash; the check for a value below 26 waits for the booking without
        // exact double equality.
        settleUntil("the withdrawal at the server", { activity.top() to activity.top()?.texts() }) { synchronized(backend.server.state) { user().smartCash < 26.0 } }
        // 60 EUR left after dashboard(), plus the 15 withdrawn, gives 75.
        assertEquals(75.0, user().account("EUR").balance, 0.001)
        settleUntil("the dashboard loaded again", { activity.top()?.texts() }) { activity.screen<MelviToDashboardFragment>()?.shows("25.00") == true }
    }

    @Test
    fun aWithdrawalOfMoreThanTheSmartCashBalanceIsRefusedOnTheAmountScreen() {
        val activity = dashboard()
        activity.screen<MelviToDashboardFragment>()!!.tapTag("melviToWithdraw")
        settleUntil("the withdrawal amount", { activity.top() to activity.top()?.texts() }) { activity.top()?.tagged("inputField") == true }
        // 41 is 1 more than the 40 in smart cash, so the amount screen must refuse it before any
        // confirmation.
        activity.top()!!.node { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("41"))
        settleUntil("the amount taken") { activity.top()?.tagged("nextButton") == true }
        activity.top()!!.tapTag("nextButton")
        settleUntil("the amount refused", { activity.top()?.texts() }) { activity.top()?.shows("more than you have available") == true }
        // The smart cash balance is still the 40 from dashboard(), so nothing was booked.
        assertEquals(40.0, user().smartCash, 0.01)
    }

    @Test
    fun theLatestTransactionsListTheOrders() {
        val activity = dashboard()
        tap(activity.screen<MelviToDashboardFragment>()!!.node { "Latest transactions" in it.texts() })
        settleUntil("the transactions", { activity.top() to activity.top()?.texts() }) {
            // The transactions screen shows this text for the order that dashboard() booked at the
            // server.
            activity.screen<MelviToTransactionsFragment>()?.shows("purchase_transaction_confirmation") == true
        }
    }
}
