package com.pritatec.overview.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.overviewHost
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.settleUntil
import com.pritatec.faq.ui.FaqFragment
import com.pritatec.faq.ui.list.FaqListFragment
import com.pritatec.loans.ui.LoansToPendingPaymentsDirections
import com.pritatec.problem.payments.pending.PendingPaymentsArgs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import pendingpayments.MultiClickListener

/**
 * Links that run through the merged callback holder `app.functions2.CallbackDispatcher`, from the program's start: a
 * FAQ list, opened as a dialog over the pending payments list, has a row that opens its answer (kind 20; the list had no layout manager and the answer's binding took its layout's
 * root for the toolbar).
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductLinksJobsTest : AppJobTest() {
    private fun MainActivity.dialogs() = overviewHost()!!.childFragmentManager.fragments

    @Test
    fun aFaqRowOpensItsAnswer() {
        returningUser(null)
        val accountId = backend.accountId(backend.session.getSessionState().accessToken)
        val activity = startMain()
        settleUntil("the overview") { activity.overviewScreen()?.view != null }
        // The pending payments list's FAQ, as the loans screen's pending payments row opens the list.
        activity.overviewHost()!!.navController.navigate(R.id.pendingPaymentsFragment,
            (LoansToPendingPaymentsDirections(PendingPaymentsArgs(accountId)) as androidx.navigation.NavDirections).arguments)
        settleUntil("the list's FAQ button") {
            activity.overviewScreen()?.view?.all()?.any { (shadowOf(it).onClickListener as? MultiClickListener)?.index == 3 } == true
        }
        activity.overviewScreen()!!.view!!.all().first { (shadowOf(it).onClickListener as? MultiClickListener)?.index == 3 }.performClick()
        var rows: RecyclerView? = null
        // The FAQ list opens as a dialog over the pending payments list.
        settleUntil("the FAQ list's rows in its dialog") {
            rows = activity.dialogs().filterIsInstance<FaqListFragment>().firstOrNull { it.dialog?.isShowing == true }
                ?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()
            (rows?.childCount ?: 0) > 0
        }
        val question = rows!!.getChildAt(0).all().filterIsInstance<TextView>().first().text.toString()
        rows!!.getChildAt(0).all().first { it.hasOnClickListeners() }.performClick()
        settleUntil("the FAQ answer", { activity.dialogs() }) { activity.dialogs().any { it is FaqFragment && it.view != null } }
        // The answer's screen shows the tapped question.
        assertTrue(activity.dialogs().filterIsInstance<FaqFragment>().single().view!!.all().filterIsInstance<TextView>().any { it.text.toString() == question })
    }
}
