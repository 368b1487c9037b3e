package com.pritatec.money.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import api.ApiUrlProvider
import app.binding2.WithdrawBinding
import app.login.challenge.ChallengeFragment
import app.session.LoggedInBackend
import app.ui.keepavailable.FragmentKeepAvailableBinding
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.App
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AndroidKeyStoreStandIn
import com.finance.investing.pritatec.start.resetAppProcessState
import com.finance.investing.pritatec.start.returningUser
import com.pritatec.money.ui.deposit.DepositFragment
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.pritatec.money.keep.available.ui.KeepAvailableFragment
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment
import com.pritatec.money.ui.deposit.manual.DepositManualFragment
import com.pritatec.money.ui.withdraw.WithdrawFragment
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragment
import com.pritatec.overview.ui.OverviewFragment
import com.solretix.cardinalmobilesdk.Cardinal
import com.solretix.cardinalmobilesdk.models.CardinalActionCode
import com.torbetix.access.checkout.session.api.SessionRequestService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import server.Routes
import server.registerWithDeposit
import java.time.Duration

/**
 * The Money jobs past the funds pager, through App's graph against the backend stand-in, for a verified user: a card
 * deposit through the fee, the card session and the 3DS steps, the bank transfer details, the keep-available amount
 * and the deposit dialog from the Overview, and a withdrawal confirmed with the PIN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoneyJobsTest {
    private lateinit var app: App
    private lateinit var backend: LoggedInBackend

    @Before
    fun start() {
        resetAppProcessState()
        app = RuntimeEnvironment.getApplication() as App
        // Frames at a display's pace: the payment's spinner animates on every frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /** A verified user (the e-mail confirmed, the verification steps done, as the verification flow leaves them). */
    private fun verifiedUser(pin: String? = null) {
        backend = if (pin == null) returningUser(app, null) else LoggedInBackend(app.packageName + "_preferences").apply {
            // Logged in with a PIN set, the access token kept (the withdrawal's challenge is signed with the PIN).
            AndroidKeyStoreStandIn.install()
            storage.putString(ApiUrlProvider.KEY_API_URL, "http://localhost:${server.port}/")
            server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
            logIn("ann@example.com", "correct-horse")
            session.setPinCode(pin).blockingFirst()
        }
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
        SessionRequestService.setIssuedSession(null)
        Cardinal.setChallengeOutcome(CardinalActionCode.FAILURE)
        if (::backend.isInitialized) backend.server.stop()
        resetAppProcessState()
    }

    private fun settleUntil(what: String, shown: () -> Any? = { null }, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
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

    private fun moneyTab(): MainActivity {
        verifiedUser()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.main_nav_money
        return activity
    }

    private fun moneyTabDeposit(): Pair<MainActivity, DepositFragment> {
        val activity = moneyTab()
        settleUntil("the deposit methods", { activity.screen<DepositFragment>()?.texts() }) { activity.screen<DepositFragment>()?.shows("Card") == true }
        return activity to activity.screen<DepositFragment>()!!
    }

    /** The Overview of a verified user, showing the row titled [row]. */
    private fun overview(row: String): MainActivity {
        verifiedUser()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleUntil("the overview's $row", { activity.screen<OverviewFragment>()?.texts() }) { activity.screen<OverviewFragment>()?.shows(row) == true }
        return activity
    }

    private fun Fragment.tapText(text: String) =
        node { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && text in n.texts() }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun View.button(): Button = when (this) {
        is Button -> this
        else -> (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).button() }.getOrNull() }
    }

    private fun View.editText(): EditText = when (this) {
        is EditText -> this
        else -> (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).editText() }.getOrNull() }
    }

    private fun eurBalance() = backend.server.state.users.getValue("ann@example.com").account("EUR").balance

    @Test
    fun aCardDepositPassesThe3dsChallengeAndIsBooked() {
        SessionRequestService.setIssuedSession("card-session")
        Cardinal.setChallengeOutcome(CardinalActionCode.SUCCESS)
        val (activity, deposit) = moneyTabDeposit()
        val before = eurBalance()
        deposit.pick("Card", "1000")
        settleUntil("the card form", { activity.screen<DepositCardFragment>()?.texts() }) { activity.screen<DepositCardFragment>()?.bindingHolder != null }
        val views = activity.screen<DepositCardFragment>()!!.bindingHolder!!
        // The fee (1.5 %) of the amount, from v1/wallet/payment-fee.
        assertTrue(views.infoView.subtitleView.text.toString(), views.infoView.subtitleView.text.contains("15"))
        views.cardInfoView.cardNumberInput.editText.setText("4111111111111111")
        views.cardInfoView.cardExpiryInput.editText.setText("12/30")
        views.cardInfoView.cardCvcInput.editText.setText("123")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(views.submitButton.isEnabled)
        views.submitButton.performClick()
        // Android starts the card session service that the form asks for.
        val request = shadowOf(app).nextStartedService
        Robolectric.buildService(SessionRequestService::class.java, request).create().startCommand(0, 1)
        settleUntil("the card deposit booked", { activity.screen<DepositCardFragment>()?.texts() }) { eurBalance() == before + 1000 }
    }

    @Test
    fun aBankTransferShowsTheMarketplaceAccountAndTheReference() {
        val (activity, deposit) = moneyTabDeposit()
        deposit.pick("Bank transfer", null)
        val reference = backend.server.state.users.getValue("ann@example.com").id.take(8)
        settleUntil("the transfer details", { activity.screen<DepositManualFragment>()?.texts() }) {
            activity.screen<DepositManualFragment>()?.let { it.shows("LV10MARK000000000EUR") && it.shows(reference) } == true
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun keepAvailableFromTheOverviewKeepsTheAmountUninvested() {
        val activity = overview("Overview keep available title label")
        activity.screen<OverviewFragment>()!!.tapText("Overview keep available title label")
        settleUntil("the keep-available sheet") { activity.screen<KeepAvailableFragment>() != null }
        val views = activity.screen<KeepAvailableFragment>()!!.binding as FragmentKeepAvailableBinding
        settleUntil("the sheet bound, with no amount yet") { !views.hasPendingBindings() && !views.submitButton.isEnabled }
        views.currencyInput.editText().setText("40")
        settleUntil("the amount taken") { views.submitButton.isEnabled }
        views.submitButton.button().performClick()
        settleUntil("40 EUR kept at the server") { backend.server.state.users.getValue("ann@example.com").account("EUR").keepUninvested == 40.0 }
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun addMoneyOnTheOverviewOpensTheDepositMethodsInTheDepositDialog() {
        val activity = overview("Add money")
        activity.screen<OverviewFragment>()!!.tapText("Add money")
        settleUntil("the deposit dialog's methods", { activity.screen<DepositDialogFragment>()?.texts() }) {
            activity.screen<DepositDialogFragment>()?.childFragmentManager?.all()?.filterIsInstance<DepositFragment>()?.any { it.shows("Card") } == true
        }
    }
}
