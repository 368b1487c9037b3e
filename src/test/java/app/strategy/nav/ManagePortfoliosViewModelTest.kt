/*
 * Builds ManagePortfoliosViewModel from real repositories and API clients that reach the
 * LoggedInBackend server over Retrofit, then checks the ContentState it settles into. The test
 * signs a user in, creates one diversified strategy with a 200.0 target through the server's
 * strategies endpoint, and only then builds the view model. Because background work runs on queued
 * schedulers, the test itself has to run those tasks until a ContentState appears.
 */
package app.strategy.nav

import app.account.api.AccountDataSource
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.session.LoggedInBackend
import app.strategies.api.StrategyApiHolder
import app.strategy.api.StrategyApiClient
import app.strategy.data.StrategyRepository
import com.pritatec.loans.ui.invest.LoansManagePortfoliosArgs
import config.AppConfig
import data.portfolio.PortfolioRepository
import java.text.NumberFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.AccountApiClient
import profile.ProfileSource
import retry.RetryDelay
import server.call
import theme.ResourceStringProvider

/**
 * The manage-portfolios screen loads the strategy parameters, the user, the account's strategies and the accounts
 * from the backend stand-in and lists the user's preset strategy with its amounts and menu; no second preset
 * strategy is offered.
 */
@RunWith(RobolectricTestRunner::class)
class ManagePortfoliosViewModelTest {
    /**
     * Each test instance gets its own backend under this name, and stop() shuts its server down
     * after every test.
     */
    private val backend = LoggedInBackend("manage-portfolios-test")

    @After
    fun stop() = backend.server.stop()

    @Test
    fun theUsersPresetStrategyIsListedWithItsMenu() {
        val token = backend.signIn("ann@example.com", 500.0)
        val accountId = backend.accountId(token)
        // The strategy is created at the server before the view model exists, so the first load
        // already finds it; the 200.0 target comes back below as the formatted target.
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to accountId, "strategyType" to "diversified", "targetAmount" to 200.0), token)
        val strings = ResourceStringProvider(backend.context)
        val formatter = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
        val viewModel = ManagePortfoliosViewModel(
            backend.queuedSchedulers,
            AccountDataSource(AccountApiClient(backend.retrofit.create(ProfileSource::class.java), backend.requests), backend.session, backend.errorMapper()),
            PortfolioRepository(StrategyApiHolder(backend.retrofit.create(app.strategies.api.StrategyApi::class.java), backend.requests), backend.session, backend.errorMapper()),
            backend.users(),
            StrategyRepository(StrategyApiClient(backend.retrofit.create(app.strategy.api.StrategyApi::class.java), backend.requests), backend.session, backend.errorMapper()),
            StrategyOverviewMapper(formatter, strings, AppConfig(strings)),
            StrategyLazyHolder(),
            RetryDelay(),
            LoansManagePortfoliosArgs(accountId),
        )
        // Polls up to 500 times, 20 ms apart (about ten seconds), and runs the queued IO actions
        // on each pass because nothing else runs them; once the state is ContentState, the
        // remaining passes do nothing.
        repeat(500) { if (viewModel.state.value !is ContentState) { backend.ioTasks.triggerActions(); Thread.sleep(20) } }
        // Any state other than ContentState after polling fails the test, with that state in the
        // message.
        val content = viewModel.state.value as? ContentState ?: throw AssertionError("no content: ${viewModel.state.value}")

        // single() fails unless exactly one preset strategy is listed.
        val strategy = content.pritatecStrategies.single()
        assertEquals(formatter.formatCurrencyAmount(com.pritatec.data.common.model.Currency(200.0, "EUR")), strategy.target)
        assertEquals(accountId, strategy.strategyOverviewArgs.strategyConfig.currencyCode)
        // An active strategy can be stopped (not resumed), its target changed and cashed out.
        assertEquals(listOf(StopDestination::class, ChangeTargetDestination::class, CashOut::class), strategy.menu.map { it::class })
        assertEquals(emptyList<StrategyItem>(), content.customStrategies)
        assertNull(content.createPritatecCore)
    }
}
