package com.pritatec.bonds.ui.dashboard

import account.ui.mapping.DateFormatter
import app.bonds.api.BondsApi
import app.bonds.api.BondsRemoteDataSource
import app.bonds.order.BondsUiDependencies
import app.dashboard.DashboardRepository
import app.dispatch3.AppDependencies
import app.image.StarImageProvider
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.session.LoggedInBackend
import app.zalviza.BondsV2Config
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.data.common.model.Currency
import com.pritatec.product.config.ZalviZa
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay
import server.call
import theme.ResourceStringProvider
import java.text.NumberFormat
import java.util.Locale

/**
 * The bonds dashboard loads the portfolio, the held bonds and the scheduled orders from the
 * backend stand-in; cancelling a scheduled order tells the data changes, and the reload no longer
 * lists it.
 */
@RunWith(RobolectricTestRunner::class)
class BondsDashboardViewModelTest {
    private val backend = LoggedInBackend("bonds-dashboard-test")
    private val context = backend.context

    @After
    fun stop() = backend.server.stop()

    private val repository = AppDependencies(BondsRemoteDataSource(backend.retrofit.create(BondsApi::class.java), backend.requests), backend.session,
        backend.errorMapper(), BondsV2Config(FirebaseRemoteConfig.getInstance(), backend.storage))
    private val ioTasks = backend.ioTasks
    private val schedulers = backend.queuedSchedulers

    private fun formatters(): DashboardFormatters {
        val currency = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
        val dates = DateFormatter("dd.MM.yyyy", Locale.ROOT)
        val strings = ResourceStringProvider(context)
        return DashboardFormatters(currency, BondsUiDependencies(dates, currency, strings, StarImageProvider()),
            DashboardRepository(dates, currency, strings, StarImageProvider()))
    }

    /** Runs the pending loads until the state is content that [accept]s, as the screen would see it. */
    private fun BondsDashboardViewModel.awaitContent(accept: (DashboardContent) -> Boolean = { true }): DashboardContent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ioTasks.triggerActions()
            (stateView.value as? DashboardContent)?.takeIf(accept)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no such content: ${stateView.value}")
    }

    @Test
    fun aScheduledOrderIsListedUntilItIsCancelled() {
        val token = backend.signIn("ann@example.com", 200.0)
        val accountId = backend.accountId(token)
        backend.server.call("PUT", "v2/bonds-core/investor-api/bond-listings/orders", mapOf("bondListingId" to "b1", "amount" to 60.0), token)

        val dataChanges = StrategyLazyHolder()
        val viewModel = BondsDashboardViewModel(schedulers, repository, formatters(), dataChanges, dataChanges, RetryDelay(),
            BondsArgs(accountId, ZalviZa(Currency(50.0, "EUR"), null, false)))
        val content = viewModel.awaitContent()
        val order = content.scheduled.orders.single()
        assertEquals("LV0000801234", order.isin)
        assertTrue(order.investedAmount.contains("60.00"))
        assertTrue(content.invested.investments.isEmpty())

        viewModel.cancelOrder(order.cancel!!)
        // The cancellation's data change makes the dashboard load again, without the order.
        viewModel.awaitContent { it.scheduled.orders.isEmpty() }
    }
}
