package com.pritatec.problem.payments.pending

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.session.LoggedInBackend
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.App
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.resetAppProcessState
import com.finance.investing.pritatec.start.returningUser
import com.pritatec.faq.ui.list.FaqListFragment
import com.pritatec.loans.ui.LoansToPendingPaymentsDirections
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
import pendingpayments.MultiClickListener
import java.time.Duration

/**
 * Support routes of the Overview tab, through App's graph against the backend stand-in: the FAQ of the pending
 * payments list opens as a dialog over it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PendingPaymentsFaqTest {
    private lateinit var app: App
    private lateinit var backend: LoggedInBackend

    @Before
    fun start() {
        resetAppProcessState()
        app = RuntimeEnvironment.getApplication() as App
        backend = returningUser(app, null)
    }

    @After
    fun stop() {
        backend.server.stop()
        resetAppProcessState()
    }

    private fun settleUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached: $what")
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun MainActivity.overviewHost() = supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment

    private fun MainActivity.screen() = overviewHost().childFragmentManager.primaryNavigationFragment

    @Test
    fun theFaqOfPendingPaymentsOpensAsADialogOverTheList() {
        val accountId = backend.accountId(backend.session.getSessionState().accessToken)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
