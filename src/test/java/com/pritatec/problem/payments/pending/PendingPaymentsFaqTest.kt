package com.pritatec.problem.payments.pending

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.settleUntil
import com.pritatec.faq.ui.list.FaqListFragment
import com.pritatec.loans.ui.LoansToPendingPaymentsDirections
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import pendingpayments.MultiClickListener

/**
 * Support routes of the Overview tab, through App's graph against the backend stand-in: the FAQ of the pending
 * payments list opens as a dialog over it.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PendingPaymentsFaqTest : AppJobTest() {
    private fun MainActivity.overviewHost() = supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment

    private fun MainActivity.screen() = overviewHost().childFragmentManager.primaryNavigationFragment

    @Test
    fun theFaqOfPendingPaymentsOpensAsADialogOverTheList() {
        returningUser(null)
        val accountId = backend.accountId(backend.session.getSessionState().accessToken)
        val activity = startMain()
        settleUntil("the overview") { activity.screen()?.view != null }
        // As the loans screen's pending payments row opens it (LoansNavigator 2), for the user's account.
        activity.overviewHost().navController.navigate(R.id.pendingPaymentsFragment,
            (LoansToPendingPaymentsDirections(PendingPaymentsArgs(accountId)) as androidx.navigation.NavDirections).arguments)

        var faqButton: View? = null
        settleUntil("the list's FAQ button") {
            faqButton = activity.screen()?.view?.all()?.firstOrNull { (shadowOf(it).onClickListener as? MultiClickListener)?.index == 3 }
            faqButton != null
        }
        faqButton!!.performClick()
        settleUntil("the FAQ list's dialog") {
            activity.overviewHost().childFragmentManager.fragments.filterIsInstance<FaqListFragment>().any { it.dialog?.isShowing == true && it.view != null }
        }
    }
}
