package app.binding6

import app.account2.AnalyticsHolder
import app.chart.DistributionMapper as PieChartMapper
import app.chip.AccountType
import app.invest.breakdown.InvestmentRepository
import app.invest.breakdown2.DistributionMapper
import app.invest.breakdown2.StatsType
import app.portfolio.api.PortfolioApi
import app.portfolio.api.PortfolioApiClient
import app.pritatec.support.CurrencyFormatter
import app.session.LoggedInBackend
import account.ui.mapping.RelativeDateFormatter
import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.data.model.InvestmentsDetailsType
import java.text.NumberFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay
import server.call
import theme.ResourceStringProvider

/**
 * The loan status screen loads the account's portfolio distributions from the backend stand-in and lists its
 * investments by repayment status: the pie chart header, then one row per status (LoansReturnHandler kind 4).
 */
@RunWith(RobolectricTestRunner::class)
class InvestmentDetailsViewModelTest {
    private val backend = LoggedInBackend("loan-status-test")
    private val context = backend.context

    @After
    fun stop() = backend.server.stop()

    private val formatter = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
    private val ioTasks = backend.ioTasks
    private val schedulers = backend.queuedSchedulers

    @Test
    fun investedMoneyIsListedAsCurrentAndTheOtherStatusesAsEmpty() {
        val token = backend.signIn("stats@example.com", 100.0)
        val accountId = backend.accountId(token)
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to accountId, "targetAmount" to 40.0), token)

        val repository = InvestmentRepository(
            PortfolioApiClient(backend.retrofit.create(PortfolioApi::class.java), backend.requests), backend.session, backend.errorMapper(),
            DistributionMapper(formatter, RelativeDateFormatter(ResourceStringProvider(context))),
            StatsHelper(formatter, PieChartMapper,
                AnalyticsHolder(backend.analytics)),
        )
        val viewModel = InvestmentDetailsViewModel(schedulers, repository, formatter, StatsType.ACCOUNT, AccountType.TOTAL,
            TextFieldPercentModel.Type.AMOUNT, accountId, "EUR", null, RetryDelay())
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.items.get().isEmpty() && System.currentTimeMillis() < deadline) {
            ioTasks.triggerActions()
            Thread.sleep(20)
        }
        val items = viewModel.state.items.get()

        // The chart header, then the seven statuses in the server's order; only the current one holds money.
        assertEquals(8, items.size)
        assertEquals("Header", items[0].javaClass.simpleName)
        val current = items[1] as InvestmentDetailsItem
        assertEquals(InvestmentsDetailsType.INVESTMENT_STATUS_CURRENT, current.type)
        assertEquals("${formatter.formatCurrencyAmount(com.pritatec.data.common.model.Currency(40.0, "EUR"))} (${formatter.formatPercent(100.0)})",
            current.subtitle)
        assertEquals(List(6) { "DisabledItem" }, items.drop(2).map { it.javaClass.simpleName })
    }
}
