package com.pritatec.invest.strategy.ui.overview

import app.account2.AnalyticsHolder
import app.chart.DistributionMapper as PieChartMapper
import app.invest.breakdown.InvestmentRepository
import app.invest.breakdown2.DistributionMapper
import app.portfolio.api.PortfolioApi
import app.portfolio.api.PortfolioApiClient
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.remoteconfig3.RemoteConfigHolder
import app.session.LoggedInBackend
import app.strategies.api.StrategyApi
import app.strategies.api.StrategyApiHolder
import account.ui.mapping.RelativeDateFormatter
import app.binding6.StatsHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.InvestPortfolioStatus
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.data.invest.model.StrategyDO
import data.portfolio.PortfolioRepository
import invest.analytics.StopCancelledTracker
import java.text.NumberFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay
import server.call
import theme.ResourceStringProvider

/**
 * The strategy overview loads a running strategy from the backend stand-in and replaces its placeholders with
 * the strategy's rows: the summary with the invested amount, the details / profit switch and the details; the
 * switch shows the profit graph instead, and the menu offers to stop the running strategy.
 */
@RunWith(RobolectricTestRunner::class)
class StrategyOverviewViewModelTest {
    private val backend = LoggedInBackend("strategy-overview-test")
    private val context = backend.context

    @After
    fun stop() = backend.server.stop()

    private val formatter = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))

    @Test
    fun aRunningStrategyShowsItsSummaryDetailsAndProfitGraph() {
        val token = backend.signIn("overview@example.com", 100.0)
        val accountId = backend.accountId(token)
        val created = backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to accountId, "targetAmount" to 40.0), token)
        val portfolioId = (created as Map<*, *>)["id"] as String
        val dates = RelativeDateFormatter(ResourceStringProvider(context))
        val investments = InvestmentRepository(
            PortfolioApiClient(backend.retrofit.create(PortfolioApi::class.java), backend.requests), backend.session, backend.errorMapper(),
            DistributionMapper(formatter, dates), StatsHelper(formatter, PieChartMapper, AnalyticsHolder(backend.analytics)),
        )
        val changes = StrategyLazyHolder()
        val eur = Currency(0.0, "EUR")
        val viewModel = StrategyOverviewViewModel(
            StopCancelledTracker(backend.analytics), backend.queuedSchedulers,
            PortfolioRepository(StrategyApiHolder(backend.retrofit.create(StrategyApi::class.java), backend.requests), backend.session, backend.errorMapper()),
            investments, changes, changes, RetryDelay(), backend.users(),
            InvestmentsDetailsMapper(formatter, dates, PieChartMapper),
            RemoteConfigHolder(FirebaseRemoteConfig.getInstance(), backend.storage),
            portfolioId, StrategyConfig.Pritatec("EUR", "EUR", eur, eur, Currency(10.0, "EUR"), emptyList()), eur,
            StrategyDO.Type.DIVERSIFIED, emptyList(), "Diversified", InvestPortfolioStatus.ACTIVE, "")
        val items = viewModel.overviewState.contentState.items
        val deadline = System.currentTimeMillis() + 10_000
        while (items.get().none { it is InvestmentSummaryItem } && System.currentTimeMillis() < deadline) {
            backend.ioTasks.triggerActions()
            Thread.sleep(20)
        }

        // A running strategy holding money: an empty status slot, the summary, the switch on details, the details.
        val rows = items.get()
        assertEquals(listOf("EmptyItemState", "InvestmentSummaryItem", "SwitchState", "InvestmentDetailItem",
            "InvestmentDetailItem", "ChartItem", "ChartItem"), rows.map { it.javaClass.simpleName })
        assertEquals(formatter.formatAmount(Currency(40.0, "EUR")), (rows[1] as InvestmentSummaryItem).invested)
        val menu = viewModel.overviewState.menu.get()!!
        assertTrue(menu.stop && !menu.resume && menu.cashOutArgs != null)

        // The switch's profit side shows the graph in place of the details.
        viewModel.overviewState.profitGraphVisible.set(true)
        assertEquals(listOf("EmptyItemState", "InvestmentSummaryItem", "SwitchState", "StrategyGraph"),
            items.get().map { it.javaClass.simpleName })
    }
}
