package com.pritatec.money.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import app.session.LoggedInBackend
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.texts
import com.pritatec.money.ui.deposit.DepositFragment
import com.pritatec.money.ui.deposit.plaid.PlaidLandingFragment
import com.pritatec.money.ui.withdraw.WithdrawFragment
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import server.Routes

/**
 * The Money tab of a verified user, through App's graph against the backend stand-in: the funds pager's deposit page
 * lists the deposit methods from the wallet configuration and opens the one tapped, its withdraw page shows the user's
 * bank account.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoneyTabTest : AppJobTest() {
    @Before
    fun verifiedUser() {
        returningUser(null).verified()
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

/**
 * The e-mail confirmed (deposits and withdrawals are authorized) and the verification steps done, as the verification
 * flow would leave them.
 */
fun LoggedInBackend.verified() = server.state.users.getValue("ann@example.com").apply {
    emailVerified = true
    profile["residenceAddress"] = mapOf("country" to "LV", "city" to "Riga", "street" to "Brivibas 1", "postalCode" to "LV-1010")
    taxResidences = listOf(mapOf("country" to "LV", "taxIdentificationNumber" to "123", "primary" to true))
    Routes.AML_FORMS.values.forEach { forms[it] = mapOf("answer" to "no") }
    loanTermsAccepted = true
}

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
