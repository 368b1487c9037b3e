/*
 * Drives DistributionViewModel against a LoggedInBackend server over Retrofit. Each test signs a
 * user in and builds the view model from real data sources on the backend's retrofit, request
 * transformer and session. It then polls the state until content for the wanted chart mode
 * arrives. The first test invests, moves the server clock, logs in again and reads the expected
 * earnings straight from the server. It compares them with the selected month's value before and
 * after the switch to twenty-four months.
 */
package app.account.distribution

import account.ui.mapping.DateFormatter
import account.ui.mapping.ProfitChartCalculator
import app.account.analytics.ReturnsAnalytics
import app.account.api.AccountDataSource
import app.chart6.ChartMode
import app.portfolio.api2.PortfolioRepository
import app.pritatec.support.CurrencyFormatter
import app.session.LoggedInBackend
import app.strategy.api.StrategyApi
import app.strategy.api.StrategyApiClient
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.AccountStatus
import com.pritatec.data.common.model.Currency
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.AccountApiClient
import profile.ProfileSource
import retry.RetryDelay
import server.call
import theme.ResourceStringProvider

/**
 * The loans tab's returns chart loads the loans summary, the net annual return, the user and the account's profit
 * history from the backend stand-in: the current month is selected, and the 24-month switch loads the longer history;
 * a new account with no earnings gets its current month at zero.
 */
@RunWith(RobolectricTestRunner::class)
class DistributionViewModelTest {
    private val backend = LoggedInBackend("loans-return-test")
    private val server = backend.server

    /**
     * JUnit builds a new instance, and so a new backend, for each test method; this stops that
     * instance's server afterwards.
     */
    @After
    fun stop() = server.stop()

    private val formatter = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))

    /**
     * Polls for up to ten seconds, running the actions queued on backend.ioTasks on each pass. It
     * accepts a state only when it is content for the wanted mode and the 24-month load has
     * finished. Otherwise the assertion error shows the last state seen.
     */
    private fun awaitContent(viewModel: DistributionViewModel, mode: ChartMode): LoansReturnContent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            backend.ioTasks.triggerActions()
            val state = viewModel.state.value
            // Checking both mode and loading24 keeps a switch from returning the earlier
            // twelve-month content or a half-loaded one.
            if (state is LoansReturnContent && state.chart.mode == mode && !state.chart.loading24) return state
            Thread.sleep(20)
        }
        throw AssertionError("no content for $mode: ${viewModel.state.value}")
    }

    private fun viewModel(accountId: String): DistributionViewModel {
        // The calculator gets yyyy-MM-dd dates, while the factory labels months as MMMM yyyy in US
        // English; the second test reproduces that format to compare the selected month's date
        // text.
        val dates = DateFormatter("yyyy-MM-dd", Locale.ROOT)
        val strings = ResourceStringProvider(backend.context)
        return DistributionViewModel(
            backend.queuedSchedulers,
            backend.users(),
            AccountDataSource(AccountApiClient(backend.retrofit.create(ProfileSource::class.java), backend.requests), backend.session, backend.errorMapper()),
            PortfolioRepository(StrategyApiClient(backend.retrofit.create(StrategyApi::class.java), backend.requests), backend.session),
            ChartUiFactory(DateFormatter("MMMM yyyy", Locale.US), ProfitChartCalculator(dates, dates, strings), formatter, strings),
            ReturnsAnalytics(backend.analytics),
            dates,
            RetryDelay(),
            AccountDO(accountId, Date(0), "EUR", Currency(200.0, "EUR"), AccountStatus.ACTIVE),
        )
    }

    @Test
    fun theMonthWithEarningsIsSelectedAndTheLongerHistoryLoadsOnTheSwitch() {
        val token = backend.signIn("returns@example.com", 500.0)
        val accountId = backend.accountId(token)
        // Places an order of 300 on the note-series endpoint with the fresh user's token.
        server.call("PUT", "v1/note-series/orders", mapOf("isin" to "LV0000801234", "amount" to 300.0), token)
        // Forty days on, the bond has executed and earned interest.
        val start = System.currentTimeMillis()
        // Only the server's clock moves, 40 × 86,400,000 ms = forty days ahead; the device clock
        // is untouched, so today below is still the real date.
        server.state.now = { start + 40 * 86_400_000L }
        val login = mapOf("username" to "returns@example.com", "password" to "correct-horse", "deviceId" to "d1")
        // The login after the clock moves gives a new access token, which replaces the session's
        // token so the view model's calls carry it.
        val fresh = server.call("POST", "v1/user/login", login, null)["accessToken"] as String
        backend.session.setAccessToken(fresh)
        // The range the app asks for: from the user's sign-up (today) to today, one month.
        val today = DateFormatter("yyyy-MM-dd", Locale.ROOT).formatToday()
        // Asks the server directly for the same one-day range and takes the amount of the last
        // distribution entry as the expected earnings.
        val history = server.call("GET", "v2/accounts/$accountId/profit-time-distribution?dateFrom=$today&dateTo=$today", null, fresh)["distribution"] as List<*>
        val earned = ((history.last() as Map<*, *>)["amount"] as Map<*, *>)["amount"] as Number

        val viewModel = viewModel(accountId)
        val twelve = awaitContent(viewModel, ChartMode.TWELVE)
        assertEquals(12, twelve.chart.model.items.size)
        // The expected text uses the same US currency formatter the factory got, so a match means
        // the amounts agree.
        assertEquals(formatter.formatCurrencyAmount(Currency(earned.toDouble(), "EUR")), twelve.monthSelected.value)

        // The mode switch starts the longer history load; awaitContent then waits for TWENTY_FOUR
        // with loading24 cleared.
        twelve.chart.onModeSelected(ChartMode.TWENTY_FOUR)
        val twentyFour = awaitContent(viewModel, ChartMode.TWENTY_FOUR)
        assertEquals(24, twentyFour.chart.model.items.size)
        // The selected month keeps both its date text and its value across the switch.
        assertEquals(twelve.monthSelected.date, twentyFour.monthSelected.date)
        assertEquals(twelve.monthSelected.value, twentyFour.monthSelected.value)
    }

    @Test
    fun aNewAccountWithNoEarningsShowsItsCurrentMonthAtZero() {
        val token = backend.signIn("new.returns@example.com", 100.0)
        val content = awaitContent(viewModel(backend.accountId(token)), ChartMode.TWELVE)
        assertEquals(12, content.chart.model.items.size)
        // Today's month and year in the factory's MMMM yyyy US format is what the current month
        // must show.
        assertEquals(DateFormatter("MMMM yyyy", Locale.US).format(Date()), content.monthSelected.date)
        assertEquals(formatter.formatCurrencyAmount(Currency(0.0, "EUR")), content.monthSelected.value)
    }
}
