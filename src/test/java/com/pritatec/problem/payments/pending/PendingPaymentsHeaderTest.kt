package com.pritatec.problem.payments.pending

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.overviewHost
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.texts
import com.pritatec.core.ui.chart.ChartView
import com.pritatec.loans.ui.LoansToPendingPaymentsDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.call
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale

/**
 * The pending payments list's header, through App's graph against the backend stand-in: it shows the account's
 * pending payments overview (the selected day's pending total under its date, the pending share of the investments,
 * the current amount and the earned interest) and the chart of its days; the footer names its buttons.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PendingPaymentsHeaderTest : AppJobTest() {
    @Test
    fun theHeaderShowsThePendingOverviewAndTheFooterItsButtons() {
        returningUser(null)
        val token = backend.session.getSessionState().accessToken
        val accountId = backend.accountId(token)
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to accountId, "targetAmount" to 50.0), token)
        backend.server.state.latePayers += "lc1"
        val activity = startMain()
        settleUntil("the overview") { activity.overviewScreen()?.view != null }
        // As the loans screen's pending payments row opens it (LoansNavigator 2), for the user's account.
        activity.overviewHost()!!.navController.navigate(R.id.pendingPaymentsFragment,
            (LoansToPendingPaymentsDirections(PendingPaymentsArgs(accountId)) as androidx.navigation.NavDirections).arguments)
        settleUntil("the late lender company's row") { activity.overviewScreen()?.view?.let { texts(it) }?.contains("Baltic Lending") == true }

        val rows = activity.overviewScreen()!!.requireView().all().filterIsInstance<RecyclerView>().first()
        val header = rows.getChildAt(0)
        // A month's interest (11 %) on a third of the 50 EUR, 0.3 % of the invested amount, pending since today: the
        // stand-in's days end with today, which is selected, under the day's title.
        val today = SimpleDateFormat("MMMM d", Locale.ENGLISH).format(Date.from(LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant()))
        val shown = texts(header)
        assertTrue(shown.toString(), shown.containsAll(listOf(today, "€\u00A00.15", "0.3%", "Earned interest", "€\u00A00.00")))
        val chart = header.all().filterIsInstance<ChartView>().single()
        // The chart's last 14 days (those before the account's first day gray), with the first and last day labelled.
        assertEquals(View.VISIBLE, chart.visibility)
        assertEquals(listOf(14, 2), chart.all().filterIsInstance<RecyclerView>().map { it.adapter?.itemCount })
        // The bars share the chart's width: the 14 columns are laid out side by side, each with its width.
        val bars = chart.all().filterIsInstance<RecyclerView>().first()
        settleUntil("the chart's bars", { bars.width to bars.childCount }) { bars.childCount == 14 }
        assertTrue(bars.width > 0)
        assertTrue((0 until 14).all { bars.getChildAt(it).width > 0 })
        val footer = texts(rows.getChildAt(rows.childCount - 1))
        assertTrue(footer.toString(), footer.containsAll(listOf("About these statistics", "Earned interest", "FAQ")))
    }
}
