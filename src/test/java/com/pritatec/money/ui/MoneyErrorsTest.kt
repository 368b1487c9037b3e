package com.pritatec.money.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.binding2.WithdrawBinding
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.money.ui.withdraw.WithdrawFragment
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragment
import com.pritatec.verification.flow.ui.VerificationFlowFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer

/**
 * The error paths of the Money jobs from the program's start against the backend stand-in: a withdrawal the amount
 * screen refuses, and the Money tab's error view when the server fails, whose "Try again" loads the tab.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoneyErrorsTest : AppJobTest() {
    private fun View.find(type: Class<out View>): View = if (type.isInstance(this)) this
        else (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).find(type) }.getOrNull() }

    @Test
    fun aWithdrawalOfNothingIsOffAndOneAboveTheBalanceIsRefusedOnTheAmountScreen() {
        returningUser(null).verified()
        val activity = moneyTab()
        settleUntil("the withdraw form", { activity.screen<WithdrawFragment>()?.texts() }) { activity.screen<WithdrawFragment>()?.getBinding() != null }
        val withdraw = activity.screen<WithdrawFragment>()!!
        val views = withdraw.getBinding() as WithdrawBinding
        val amount = views.amountInput.find(EditText::class.java) as EditText
        settleUntil("the user's funds") { withdraw.shows("100") }

        // 100 EUR on the account: 150 and the fee are more than the balance; nothing to withdraw turns the button off.
        amount.setText("150")
        settleUntil("the amount taken") { views.submitButton.isEnabled }
        amount.setText("0")
        settleUntil("nothing to withdraw") { !views.submitButton.isEnabled }
        amount.setText("150")
        settleUntil("the amount taken") { views.submitButton.isEnabled }
        views.submitButton.find(Button::class.java).performClick()
        settleUntil("the server's refusal", { withdraw.texts() }) { withdraw.shows("Insufficient funds") }
        assertEquals(null, activity.screen<WithdrawConfirmationFragment>())
        assertEquals(0, backend.server.state.withdrawals.size)
    }

    @Test
    fun aServerErrorOnTheMoneyTabShowsTheErrorViewAndTryAgainLoadsTheTab() {
        // Frames come only as the clock moves (as in SmartCashJobsTest): the retry's spinner draws on each frame asked for.
        ShadowChoreographer.setPaused(true)
        returningUser(null)
        backend.server.state.down += "/v1/verification/step"
        val activity = startMain()
        activity.binding.bottomNav.selectedItemId = R.id.main_nav_money
        fun tab() = activity.screen<FundsTabFragment>()
        settleUntil("the error view", { tab()?.texts() }) { tab()?.shows("Try again") == true }

        backend.server.state.down.clear()
        tap(nodes(tab()!!.requireView()).last { "Try again" in it.texts() })
        // The user is not verified yet: the loaded tab goes on to the verification flow.
        settleUntil("the loaded tab", { tab()?.texts() }) { activity.screen<VerificationFlowFragment>() != null }
    }
}
