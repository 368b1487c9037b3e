package com.pritatec.estate.ui.dashboard

import account.ui.mapping.DateFormatter
import app.apirequest.ApiContext
import app.estate.api.RealEstateApi
import app.estate.api.RealEstateRepository
import app.image.StarImageProvider
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.realestate.order.OrderUiDependencies
import app.session.LoggedInBackend
import com.pritatec.data.common.model.Currency
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.product.config.RealEstateConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import realestate.dashboard.DashboardDependencies
import retry.RetryDelay
import server.call
import theme.ResourceStringProvider
import java.text.NumberFormat
import java.util.Locale

/**
 * The real-estate dashboard loads the portfolio, the investments and the pending orders from the backend stand-in;
 * a cancelled order tells the data changes, and the reload no longer lists it.
 */
@RunWith(RobolectricTestRunner::class)
class RealEstateDashboardViewModelTest {
    private val backend = LoggedInBackend("estate-dashboard-test")
    private val context = backend.context

    @After
    fun stop() = backend.server.stop()

    private fun mappers(): DashboardMappers {
        val currency = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
        val dates = DateFormatter("dd.MM.yyyy", Locale.ROOT)
        val strings = ResourceStringProvider(context)
        return DashboardMappers(currency, OrderUiDependencies(dates, currency, strings, StarImageProvider()),
            DashboardDependencies(dates, currency, strings, StarImageProvider()))
    }

    /** Waits until the state is content that [accept]s (the requests may answer on other threads); an error fails at once. */
    private fun RealEstateDashboardViewModel.awaitContent(accept: (DashboardContent) -> Boolean = { true }): DashboardContent {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (state.value as? DashboardContent)?.takeIf(accept)?.let { return it }
            if (state.value is DashboardErrorState) throw AssertionError("load failed")
            Thread.sleep(20)
        }
        throw AssertionError("no such content: ${state.value}")
    }

    @Test
    fun aPendingOrderIsListedUntilItIsCancelled() {
        val token = backend.signIn("ann@example.com", 500.0)
        val accountId = backend.accountId(token)
        backend.server.call("PUT", "v1/note-series/orders", mapOf("isin" to "LV0000850011", "amount" to 120.0), token)

        val dataChanges = StrategyLazyHolder()
        val viewModel = RealEstateDashboardViewModel(backend.schedulers,
            ApiContext(RealEstateRepository(backend.retrofit.create(RealEstateApi::class.java), backend.requests), backend.session, backend.errorMapper()),
            mappers(), dataChanges, dataChanges, RetryDelay(), RealEstateArgs(accountId, RealEstateConfig(Currency(50.0, "EUR"), null, false)))
        val content = viewModel.awaitContent()
        val order = content.scheduled.orders.single()
        assertEquals("LV0000850011", order.isin)
        assertTrue(order.investedAmount.contains("120.00"))
        assertTrue(content.invested.investments.isEmpty())

        viewModel.cancelOrder(order.cancel!!)
        // The cancellation's data change makes the dashboard load again, without the order.
        viewModel.awaitContent { it.scheduled.orders.isEmpty() }
    }
}
