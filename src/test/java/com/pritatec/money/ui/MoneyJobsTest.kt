package com.pritatec.money.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import api.ApiUrlProvider
import app.binding2.WithdrawBinding
import app.login.challenge.ChallengeFragment
import app.login.pin.PinKeyboardBinding
import app.ui.keepavailable.FragmentKeepAvailableBinding
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AndroidKeyStoreStandIn
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.appBackend
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import com.pritatec.money.R
import com.pritatec.money.ui.deposit.DepositFragment
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.pritatec.money.ui.deposit.card.PaymentLoading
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import server.registerWithDeposit

/**
 * The Money jobs past the funds pager, through App's graph against the backend stand-in, for a verified user: a card
 * deposit through the fee, the card session and the 3DS steps (or the payment's error without a session), the bank
 * transfer details, the keep-available amount and the deposit dialog from the Overview, and a withdrawal confirmed
 * with the PIN.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoneyJobsTest : AppJobTest() {
    /** A verified user (see [verified]); with a [pin], logged in with that PIN set and the access token kept. */
    private fun verifiedUser(pin: String? = null) {
        if (pin == null) returningUser(null) else backend = appBackend(app).apply {
            // The withdrawal's challenge is signed with the PIN.
            AndroidKeyStoreStandIn.install()
            storage.putString(ApiUrlProvider.KEY_API_URL, "http://localhost:${server.port}/")
            server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
            logIn("ann@example.com", "correct-horse")
            session.setPinCode(pin).blockingFirst()
        }
        backend.verified()
    }

    @After
    fun stop() {
        SessionRequestService.setIssuedSession(null)
        Cardinal.setChallengeOutcome(CardinalActionCode.FAILURE)
    }

    private fun moneyTabDeposit(): Pair<MainActivity, DepositFragment> {
        verifiedUser()
        val activity = moneyTab()
        return activity to activity.depositPage()
    }

    /** The Overview of a verified user, showing the row titled [row]. */
    private fun overview(row: String): MainActivity {
        verifiedUser()
        val activity = startMain()
        settleUntil("the overview's $row", { activity.screen<OverviewFragment>()?.texts() }) { activity.screen<OverviewFragment>()?.shows(row) == true }
        return activity
    }

    private fun Fragment.tapText(text: String) = tap(node { text in it.texts() })

    private fun View.button(): Button = when (this) {
        is Button -> this
        else -> (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).button() }.getOrNull() }
    }

    private fun View.editText(): EditText = when (this) {
        is EditText -> this
        else -> (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).editText() }.getOrNull() }
    }

    private fun eurBalance() = backend.server.state.users.getValue("ann@example.com").account("EUR").balance

    /** A card deposit of 1000 EUR from the Money tab, the card filled and paid: Android starts the card session service that the form asks for. */
    private fun payByCard(): Pair<MainActivity, Double> {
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
        val request = shadowOf(app).nextStartedService
        Robolectric.buildService(SessionRequestService::class.java, request).create().startCommand(0, 1)
        return activity to before
    }

    @Test
    fun aCardDepositPassesThe3dsChallengeAndIsBooked() {
        SessionRequestService.setIssuedSession("card-session")
        Cardinal.setChallengeOutcome(CardinalActionCode.SUCCESS)
        val (activity, before) = payByCard()
        settleUntil("the card deposit booked", { activity.screen<DepositCardFragment>()?.texts() }) { eurBalance() == before + 1000 }
        settleUntil("the success shown and the card sheet closed", { activity.screen<DepositCardFragment>()?.texts() }) { activity.screen<DepositCardFragment>() == null }
    }

    @Test
    fun aCardDepositRecreatedDuringIts3dsStepsIsStillBooked() {
        SessionRequestService.setIssuedSession("card-session")
        Cardinal.setChallengeOutcome(CardinalActionCode.SUCCESS)
        val (activity, before) = payByCard()
        // Task by task, so that the screen is recreated as soon as it has started the SDK's steps.
        val card = activity.screen<DepositCardFragment>()!!
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (!card.viewModel.isCardinalInitStarted) {
            check(System.currentTimeMillis() < deadline) { "the 3DS steps not started: " + card.viewModel.stateStore.value }
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        assertTrue(card.viewModel.stateStore.value is PaymentLoading)
        // The recreation idles the looper, which would draw the payment's spinner without end: frames follow the clock.
        ShadowChoreographer.setPaused(true)
        val recreated = recreateMain()
        settleUntil("the card deposit booked", { recreated.screen<DepositCardFragment>()?.texts() }) { eurBalance() == before + 1000 }
    }

    /** No tokenisation server answers: the payment's error shows in place of the form, and nothing is booked. */
    @Test
    fun aCardThatIsNotTokenisedShowsThePaymentErrorAndBooksNothing() {
        val (activity, before) = payByCard()
        val error = activity.getString(R.string.deposit_card_error_message)
        settleUntil("the payment's error", { activity.screen<DepositCardFragment>()?.texts() }) { activity.screen<DepositCardFragment>()?.texts()?.contains(error) == true }
        assertEquals(before, eurBalance(), 0.0)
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
        val activity = overview("Keep available")
        activity.screen<OverviewFragment>()!!.tapText("Keep available")
        settleUntil("the keep-available sheet") { activity.screen<KeepAvailableFragment>() != null }
        val views = activity.screen<KeepAvailableFragment>()!!.binding as FragmentKeepAvailableBinding
        settleUntil("the sheet bound, with no amount yet") { !views.hasPendingBindings() && !views.submitButton.isEnabled }
        views.currencyInput.editText().setText("40")
        settleUntil("the amount taken") { views.submitButton.isEnabled }
        views.submitButton.button().performClick()
        settleUntil("40 EUR kept at the server") { backend.server.state.users.getValue("ann@example.com").account("EUR").keepUninvested == 40.0 }
        settleUntil("the keep-available sheet closed") { activity.screen<KeepAvailableFragment>() == null }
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

    /** A 40 EUR withdrawal confirmed on its sheet, up to the PIN challenge that the confirm tap opens. */
    private fun withdrawalChallenge(): MainActivity {
        verifiedUser("1234")
        val activity = moneyTab()
        settleUntil("the withdraw form", { activity.screen<WithdrawFragment>()?.texts() }) { activity.screen<WithdrawFragment>()?.getBinding() != null }
        val views = activity.screen<WithdrawFragment>()!!.getBinding() as WithdrawBinding
        views.amountInput.editText().setText("40")
        settleUntil("the amount taken") { views.submitButton.isEnabled }
        views.submitButton.button().performClick()
        // POST /v1/withdraw/iban, then GET /v1/withdraw/{id}: the confirmation shows the withdrawal.
        settleUntil("the confirmation", { activity.screen<WithdrawConfirmationFragment>()?.texts() }) {
            activity.screen<WithdrawConfirmationFragment>()?.shows("40") == true
        }
        // The confirm tap shows a loading dialog whose spinner animates until the withdrawal is done. With frames drawn
        // as soon as they are asked for (Robolectric's default), one looper idle would draw them without end and the
        // PIN could never be typed: from here frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        tap(nodes(activity.screen<WithdrawConfirmationFragment>()!!.requireView())
            .last { it.config.getOrNull(SemanticsProperties.TestTag) == "confirmButton" })
        settleUntil("the PIN challenge") { activity.screen<ChallengeFragment>() != null }
        return activity
    }

    @Test
    fun aWithdrawalConfirmedWithThePinIsBooked() {
        val activity = withdrawalChallenge()
        val keyboard = activity.screen<ChallengeFragment>()!!.requireView().all().filterIsInstance<PinKeyboardView>().first()
        listOf(1, 2, 3, 4).forEach { keyboard.appendDigit(it) }
        // The challenge signed with the PIN, POST /v1/withdraw/{id}/authorize books 40 EUR and the 1 EUR fee.
        settleUntil("the withdrawal booked", { activity.screen<WithdrawConfirmationFragment>()?.texts() }) { eurBalance() == 59.0 }
        settleUntil("the confirmation closed", { activity.screen<WithdrawConfirmationFragment>()?.texts() }) { activity.screen<WithdrawConfirmationFragment>() == null }
    }

    @Test
    fun aCancelledWithdrawalChallengeClosesTheLoadingDialog() {
        val activity = withdrawalChallenge()
        DataBindingUtil.getBinding<PinKeyboardBinding>(activity.screen<ChallengeFragment>()!!.requireView())!!.icon.performClick()
        settleUntil("the challenge closed") { activity.screen<ChallengeFragment>() == null }
        // Back on the confirmation with nothing booked, and no loading dialog left in front of it.
        assertTrue(activity.screen<WithdrawConfirmationFragment>()!!.childFragmentManager.fragments.none { it is DialogFragment })
        assertEquals(100.0, eurBalance(), 0.0)
    }
}
