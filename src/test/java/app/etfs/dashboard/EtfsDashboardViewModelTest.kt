/*
 * Signs a user in on the local server with 100 and places a buy of 80 directly through the
 * retrofit API. It then builds EtfsDashboardViewModel with real data sources, mappers and the
 * backend's schedulers. The test polls the current state until it is Content, failing at once on
 * Error. It then checks the shown value, the button states and both order lists.
 */
package app.etfs.dashboard

import account.ui.mapping.DateFormatter
import app.account.api.AccountDataSource
import app.etf.EtfDetailsFactory
import app.etf.orders.OrderDependenciesImpl
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.remote.Dependencies
import app.session.LoggedInBackend
import com.pritatec.data.common.model.Currency
import com.pritatec.etfs.network.model.EtfCreateBuyOrderRequest
import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs
import com.pritatec.product.config.EtfConfig
import etf.about.AboutMapperHolder
import etf.orders.EtfOrdersContent
import etf.orders.ItemFormatters
import etf.portfolio.api.EtfApiHolder
import etf.portfolio.api.EtfPortfolioApi
import holdings.PortfolioFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import profile.AccountApiClient
import profile.ProfileSource
import retry.RetryDelay
import theme.ResourceStringProvider
import java.text.NumberFormat
import java.util.Locale

/**
 * The ETF dashboard loads the user, the account, the ETF portfolio and its orders from the backend stand-in: after a
 * buy of 80 out of 100 it shows the 80 held, the buy as a finished order, and offers adding funds, the 20 left being
 * below the minimum buy.
 */
@RunWith(RobolectricTestRunner::class)
class EtfsDashboardViewModelTest {
    private val backend = LoggedInBackend("etf-dashboard-test")
    private val context = backend.context

    @After
    fun stop() = backend.server.stop()

    /**
     * US currency formatting and a fixed date pattern make the current value appear as 80.00.
     */
    private fun mappers(): DashboardMappers {
        val currency = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
        val dates = DateFormatter("dd.MM.yyyy", Locale.ROOT)
        val strings = ResourceStringProvider(context)
        return DashboardMappers(PortfolioFormatter(currency, dates), ItemFormatters(dates, currency, strings),
            OrderDependenciesImpl(currency, strings), AboutMapperHolder(EtfDetailsFactory(currency, strings)), currency, strings)
    }

    @Test
    fun theDashboardShowsTheBoughtPortfolioAndItsOrder() {
        // The returned token is sent as the bearer for the direct buy.
        val token = backend.signIn("ann@example.com", 100.0)
        val accountId = backend.accountId(token)
        val api = backend.retrofit.create(EtfPortfolioApi::class.java)
        // The buy goes out before the view model exists, so the first load already finds it. 204
        // means the order was accepted with no body.
        assertEquals(204, api.buyOrder("en", "Bearer $token", EtfCreateBuyOrderRequest.create("1", Currency(80.0, "EUR"), false)).blockingGet().code())

        val viewModel = EtfsDashboardViewModel(
            backend.schedulers,
            Dependencies(EtfApiHolder(api, backend.requests), backend.session, backend.errorMapper()),
            backend.users(),
            AccountDataSource(AccountApiClient(backend.retrofit.create(ProfileSource::class.java), backend.requests), backend.session, backend.errorMapper()),
            StrategyLazyHolder(),
            StrategyLazyHolder(),
            mappers(),
            RetryDelay(),
            EtfsDashboardArgs(accountId, EtfConfig(true, false, null, Currency(50.0, "EUR"))),
        )

        // The requests may answer on other threads: wait for the content (an error fails at once).
        var content: Content? = null
        // At most 500 rounds of 20 ms, about 10 s. Once content is set, every remaining round
        // returns at once.
        repeat(500) {
            if (content != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            content = viewModel.currentState.value as? Content
            // Error is checked after each read, so a failed load ends the wait instead of running
            // out the rounds.
            if (viewModel.currentState.value is Error) throw AssertionError("load failed")
            Thread.sleep(20)
        }
        content ?: throw AssertionError("no content: ${viewModel.currentState.value}")
        // content is a captured var written inside the lambda, so Kotlin cannot smart-cast it and
        // needs the !!.
        with(content!!) {
            assertTrue(current, current.contains("80.00"))
            assertTrue(buyButton is AddFundsState)
            assertTrue(sellButton is EnabledSellState)
            // The single buy appears as a finished order, and no order is still active.
            assertEquals(1, (ordersHistorical as EtfOrdersContent).orders.size)
            assertTrue(ordersActive.orders.isEmpty())
        }
    }
}
