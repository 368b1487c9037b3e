package com.pritatec.money.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.session.LoggedInBackend
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.App
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.resetAppProcessState
import com.finance.investing.pritatec.start.returningUser
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.pritatec.money.ui.deposit.DepositFragment
import com.pritatec.money.ui.deposit.plaid.PlaidLandingFragment
import com.pritatec.money.ui.withdraw.WithdrawFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Routes
import java.time.Duration

/**
 * The Money tab of a verified user, through App's graph against the backend stand-in: the funds pager's deposit page
 * lists the deposit methods from the wallet configuration and opens the one tapped, its withdraw page shows the user's
 * bank account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoneyTabTest {
    private lateinit var app: App
    private lateinit var backend: LoggedInBackend

    @Before
    fun start() {
        resetAppProcessState()
        app = RuntimeEnvironment.getApplication() as App
        backend = returningUser(app, null)
        // The e-mail confirmed (deposits and withdrawals are authorized) and the verification steps done, as the
        // verification flow would leave them.
        backend.server.state.users.getValue("ann@example.com").apply {
            emailVerified = true
            profile["residenceAddress"] = mapOf("country" to "LV", "city" to "Riga", "street" to "Brivibas 1", "postalCode" to "LV-1010")
            taxResidences = listOf(mapOf("country" to "LV", "taxIdentificationNumber" to "123", "primary" to true))
            Routes.AML_FORMS.values.forEach { forms[it] = mapOf("answer" to "no") }
            loanTermsAccepted = true
        }
    }

    @After
    fun stop() {
        backend.server.stop()
        resetAppProcessState()
    }

    private fun settleUntil(what: String, shown: () -> Any? = { null }, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached: $what; shown: ${shown()}")
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.all()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private inline fun <reified T : Fragment> MainActivity.screen(): T? =
        supportFragmentManager.all().filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

    private fun Fragment.texts(): List<String> = view?.let { texts(it) }.orEmpty()

    private fun Fragment.shows(text: String) = texts().any { it.contains(text) }

    /** The innermost Compose node of the fragment's screen that [pick] chooses. */
    private fun Fragment.node(pick: (SemanticsNode) -> Boolean): SemanticsNode {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        return roots(requireView()).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }.last(pick)
    }

    private fun SemanticsNode.texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Types [amount] into the deposit page's amount field, then taps the deposit method titled [method]. */
    private fun DepositFragment.pick(method: String, amount: String?) {
        amount?.let { node { n -> n.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(it)) }
        shadowOf(Looper.getMainLooper()).idle()
        node { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && method in n.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun MainActivity.depositPage(): DepositFragment {
        settleUntil("the deposit methods", { screen<DepositFragment>()?.texts() }) { screen<DepositFragment>()?.shows("Card") == true }
        return screen<DepositFragment>()!!
    }

    private fun moneyTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.main_nav_money
        settleUntil("the funds pager") { activity.screen<FundsFragment>() != null }
        return activity
    }

    @Test
    fun anInstantBankDepositOpensTheBankLinkSheet() {
        val activity = moneyTab()
        activity.depositPage().pick("Instant bank deposit", "100")
        settleUntil("the bank link sheet") { activity.screen<PlaidLandingFragment>() != null }
    }

    @Test
    fun theWithdrawPageShowsTheUsersBankAccount() {
        val activity = moneyTab()
        val iban = backend.server.state.users.getValue("ann@example.com").bankAccounts.values.single()
        settleUntil("the withdraw form with $iban", { activity.screen<WithdrawFragment>()?.texts() }) { activity.screen<WithdrawFragment>()?.shows(iban) == true }
    }
}
