/*
 * Wires a real StrategyProgressPresenter to a local server that LoggedInBackend starts. A user is
 * registered with a 1000 deposit, a 500 strategy is created over HTTP, and then the app session
 * logs in. sheet() pumps the main looper until the presenter's initial load ends. submit() replays
 * the sheet's button path synchronously. Cashing out 900 must leave 500 invested on the server,
 * emit no completion, emit one failure naming the amount field, and flag an error on the input.
 */
package app.deposit.ui2

import android.os.Looper
import app.account2.AnalyticsHolder
import app.amount.AmountPresenter
import app.binding6.StatsHelper
import app.invest.breakdown.InvestmentRepository
import app.invest.breakdown2.DistributionMapper
import app.locale.LocalePreferences
import app.portfolio.api.PortfolioApi
import app.portfolio.api.PortfolioApiClient
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.provider2.AnalyticsManager
import app.session.LoggedInBackend
import app.strategies.api.StrategyApi
import app.strategies.api.StrategyApiHolder
import account.ui.mapping.RelativeDateFormatter
import data.portfolio.PortfolioRepository
import delay.InputDelay
import invest.analytics.StopCancelledTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retry.RetryDelay
import server.call
import server.registerWithDeposit
import session.BrazeSession
import java.text.NumberFormat
import java.util.Locale

/**
 * The strategy cash-out sheet's error path: its presenter loads the strategy, and a cash-out request (as the sheet's
 * submit button sends it) of an amount above the invested one is refused and shown on the amount field.
 */
@RunWith(RobolectricTestRunner::class)
class StrategyCashOutTest {
    private val backend = LoggedInBackend("cash-out-test")

    @After
    fun stop() = backend.server.stop()

    /**
     * Reads the invested sum straight from server state, bypassing the app. first() is enough
     * because only one user is registered. getValue throws if the id is unknown.
     */
    private fun invested(id: String) = backend.server.state.users.values.first().strategies.getValue(id).invested

    private fun sheet(): Pair<StrategyProgressPresenter, String> {
        // The returned token authorises the direct strategy call below.
        val token = backend.server.registerWithDeposit("ann@example.com", "correct-horse", 1000.0)
        val accountId = backend.server.state.users.values.first().account().id
        // Creates a 500 strategy out of the 1000 deposit and takes its id from the response.
        val strategyId = backend.server.call("POST", "v1/strategies/pritatec",
            mapOf("accountId" to accountId, "strategyType" to "diversified", "targetAmount" to 500.0), token)["id"] as String
        // Logs the app session in only after the strategy exists.
        backend.logIn("ann@example.com", "correct-horse")
        val analytics = AnalyticsManager(backend.context, object : BrazeSession {}, LocalePreferences(backend.context))
        val formatter = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
        val stats = InvestmentRepository(PortfolioApiClient(backend.retrofit.create(PortfolioApi::class.java), backend.requests),
            backend.session, backend.errorMapper(), DistributionMapper(formatter, RelativeDateFormatter(backend.strings)),
            StatsHelper(formatter, app.chart.DistributionMapper, AnalyticsHolder(analytics)))
        val portfolios = PortfolioRepository(StrategyApiHolder(backend.retrofit.create(StrategyApi::class.java), backend.requests),
            backend.session, backend.errorMapper())
        val presenter = StrategyProgressPresenter(StopCancelledTracker(analytics), backend.schedulers, backend.strings,
            portfolios, stats, formatter, AmountPresenter(backend.strings), StrategyLazyHolder(), strategyId, null,
            InputDelay(), RetryDelay())
        // The strategy is loaded on the presenter's start; its answer may arrive on another thread.
        repeat(500) {
            // Idling continues in every round, but the 20 ms sleep happens only while
            // initialLoading is still set. That gives at most about 10 s of waiting. The loop does
            // not fail on its own if loading never ends; the later assertions would.
            shadowOf(Looper.getMainLooper()).idle()
            if (presenter.bindings.initialLoading.get()) Thread.sleep(20)
        }
        return presenter to strategyId
    }

    /** What the submit button does: the request, then the presenter's success or error handling. */
    private fun submit(presenter: StrategyProgressPresenter, amount: Double) {
        // blockingSubscribe runs on the calling thread and calls exactly one of the two handlers
        // before returning. The assertions therefore see its effects at once.
        presenter.cashOut(amount).blockingSubscribe({ presenter.onCashOutSuccess(amount) }, { presenter.onCashOutError(it, amount) })
    }

    @Test
    fun tooLargeAnAmountIsRefusedOnTheField() {
        val (presenter, id) = sheet()
        // Both observers subscribe before the submit, so they catch events emitted during it.
        val closed = presenter.events.completed.test()
        val refused = presenter.events.failed.test()

        // 900 is more than the 500 invested, although it is less than the 1000 deposited.
        submit(presenter, 900.0)

        assertEquals(500.0, invested(id), 0.001)
        closed.assertNoValues()
        refused.assertValueCount(1)
        // The failure names the amount field, which is where the sheet shows it.
        assertEquals("amount", refused.values().first().field)
        assertTrue(presenter.bindings.input.error.get())
    }
}
