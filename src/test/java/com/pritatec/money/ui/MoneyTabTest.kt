package com.pritatec.money.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.session.LoggedInBackend
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.money.ui.deposit.DepositFragment
import com.pritatec.money.ui.deposit.plaid.PlaidLandingFragment
import com.pritatec.money.ui.withdraw.WithdrawFragment
import com.pelleza.link.FastOpenPlaidLink
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import server.verified

/**
 * The Money tab of a verified user, through App's graph against the backend stand-in: the funds pager's deposit page
 * lists the deposit methods from the wallet configuration; an instant bank deposit gets its link token, links the bank
 * and returns to the Overview; its withdraw page shows the user's bank account.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoneyTabTest : AppJobTest() {
    @Before
    fun verifiedUser() {
        returningUser(null).verified()
    }

    @Test
    fun anInstantBankDepositLinksTheBankAndReturnsToTheOverview() {
        val activity = moneyTab()
        val balance = backend.server.state.users.getValue("ann@example.com").account("EUR").balance
        activity.depositPage().pick("Instant bank deposit", "100")
        // POST v1/wallet/bank-payment gives the link token (the stand-in books the payment).
        settleUntil("the bank link sheet's link button", { activity.screen<PlaidLandingFragment>()?.texts() }) {
            activity.screen<PlaidLandingFragment>()?.let { sheet -> nodes(sheet.requireView()).any { it.config.getOrNull(SemanticsProperties.TestTag) == "linkAccountButton" } } == true
        }
        assertEquals(balance + 100, backend.server.state.users.getValue("ann@example.com").account("EUR").balance, 0.001)
        tap(activity.screen<PlaidLandingFragment>()!!.node { it.config.getOrNull(SemanticsProperties.TestTag) == "linkAccountButton" })
        // The bank-link session (the SDK's screen) ends with the account linked.
        val link = shadowOf(activity).nextStartedActivityForResult
        // The app selects the Overview tab, then pops it to its start 10 ms later (NavigationBinder). The clock moves on 1 ms
        // at a time, frames coming only as it moves (drawn as soon as asked for, Robolectric's default, the result popup's
        // frames move it past both at once; and a longer idle runs both before the tab switch's own step).
        ShadowChoreographer.setPaused(true)
        shadowOf(activity).receiveResult(link.intent, Activity.RESULT_OK, Intent().putExtra(FastOpenPlaidLink.EXTRA_PUBLIC_TOKEN, "public-token"))
        repeat(1000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)) }
        settleUntil("the overview tab", { activity.binding.bottomNav.selectedItemId }) { activity.binding.bottomNav.selectedItemId == R.id.main_nav_overview }
        // The success popup closes itself after 2 s.
        settleUntil("the success popup closed") { activity.supportFragmentManager.fragments.none { it is DialogFragment } }
    }

    @Test
    fun theWithdrawPageShowsTheUsersBankAccount() {
        val activity = moneyTab()
        val iban = backend.server.state.users.getValue("ann@example.com").bankAccounts.values.single()
        settleUntil("the withdraw form with $iban", { activity.screen<WithdrawFragment>()?.texts() }) { activity.screen<WithdrawFragment>()?.shows(iban) == true }
    }
}

/** ann@example.com verified at the stand-in (see [server.verified]). */
fun LoggedInBackend.verified() = server.verified("ann@example.com")

inline fun <reified T : Fragment> MainActivity.screen(): T? =
    supportFragmentManager.all().filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

fun Fragment.shows(text: String) = texts().any { it.contains(text) }

/** The innermost Compose node of the fragment's screen that [pick] chooses. */
fun Fragment.node(pick: (SemanticsNode) -> Boolean): SemanticsNode = nodes(requireView()).last(pick)

/** Types [amount] into the deposit page's amount field, then taps the deposit method titled [method]. */
fun DepositFragment.pick(method: String, amount: String?) {
    amount?.let { node { n -> n.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(it)) }
    shadowOf(Looper.getMainLooper()).idle()
    node { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && method in n.all().flatMap { it.texts() } }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

fun MainActivity.depositPage(): DepositFragment {
    settleUntil("the deposit methods", { screen<DepositFragment>()?.texts() }) { screen<DepositFragment>()?.shows("Card") == true }
    return screen<DepositFragment>()!!
}

/** MainActivity on the Money tab, once its funds pager shows. */
fun AppJobTest.moneyTab(): MainActivity {
    val activity = startMain()
    shadowOf(Looper.getMainLooper()).idle()
    activity.binding.bottomNav.selectedItemId = R.id.main_nav_money
    settleUntil("the funds pager") { activity.screen<FundsFragment>() != null }
    return activity
}
