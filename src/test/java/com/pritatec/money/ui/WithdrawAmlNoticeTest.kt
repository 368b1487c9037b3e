package com.pritatec.money.ui

import android.view.View
import app.binding2.WithdrawBinding
import com.finance.investing.pritatec.start.AppJobTest
import com.garsavex.sdk.internal.VerificationActivity
import com.pritatec.garsavex.ui.garsavex.GarsavexFragment
import com.pritatec.money.ui.withdraw.WithdrawFragment
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The withdrawal blocked by the server's AML notice for the withdraw page (a danger notification; an info notice of the
 * page or a danger notice of another page blocks nothing): the form takes no amount, and the notice's button, whose
 * action starts the verification, runs an ID-verification session. Once the notice is gone, a refresh opens the form again.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class WithdrawAmlNoticeTest : AppJobTest() {
    override val framesFollowTheClock = true

    @Test
    fun theWithdrawPagesAmlNoticeBlocksTheFormAndItsButtonStartsTheVerification() {
        returningUser(null)
        // First an info notice of the page and a danger notice of another page, which block nothing, then the AML notice.
        fun notice(id: String, type: String, page: String) = mapOf("identifier" to id, "type" to type, "title" to id, "dismissable" to false,
            "description" to "", "pages" to listOf(page), "buttons" to emptyList<Any>())
        backend.verified().notices += listOf(notice("info", "info", "withdraw"), notice("deposit", "danger", "deposit"),
            mapOf("identifier" to "aml", "type" to "danger", "title" to "Withdrawals are on hold", "dismissable" to false,
                "description" to "Verify your identity again to withdraw.", "pages" to listOf("withdraw"),
                "buttons" to listOf(mapOf("type" to "button", "text" to "Verify", "action" to "verification_start"))))
        val activity = moneyTab()
        val form = { activity.screen<WithdrawFragment>()?.getBinding() as WithdrawBinding? }
        settleUntil("the AML notice", { activity.screen<WithdrawFragment>()?.texts() }) {
            // Shown before its binding first runs (the layout's default): the notice is there once it shows the server's title.
            form()?.amlView?.let { it.visibility == View.VISIBLE && "Withdrawals are on hold" in texts(it) } == true
        }
        val state = activity.screen<WithdrawFragment>()!!.viewModel.state
        val input = state.input
        assertFalse(input.enabled.get())

        // The notice shows the server's texts and its one button (outlined: the notice can't be dismissed).
        assertEquals(listOf("Verify", "Verify your identity again to withdraw.", "Withdrawals are on hold"), texts(form()!!.amlView).filter { it.isNotEmpty() }.sorted())
        form()!!.amlView.urlButtonOutline.performClick()
        // The verification screen opens a session at the stand-in and hands its URL to the ID-verification SDK.
        settleUntil("the ID-verification SDK's screen", { activity.screen<GarsavexFragment>() }) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(VerificationActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)

        // Once the server drops the notice, a refresh of the form takes amounts again.
        backend.verified().notices.clear()
        state.contentState.refreshSwipes.onNext(Unit)
        settleUntil("the form open again") { input.enabled.get() }
    }
}
