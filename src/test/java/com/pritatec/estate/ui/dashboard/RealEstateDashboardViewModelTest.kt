package com.pritatec.estate.ui.dashboard

import account.ui.mapping.DateFormatter
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.apirequest.ApiContext
import app.data.api.ApiRequestTransformer
import app.estate.api.RealEstateApi
import app.estate.api.RealEstateRepository
import app.events.GlobalErrorHandler
import app.image.StarImageProvider
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.realestate.order.OrderUiDependencies
import app.scheduler.SchedulerProvider
import app.session.AcceptingAuthenticator
import app.time.ElapsedRealtimeClock
import com.pritatec.data.common.model.Currency
import com.pritatec.data.session.SessionManager
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.product.config.RealEstateConfig
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import realestate.dashboard.DashboardDependencies
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retry.RetryDelay
import server.BackendServer
import server.call
import server.registerWithDeposit
import storage.KeyValueStorage
import theme.ResourceStringProvider
import java.text.NumberFormat
import java.util.Locale

/**
 * The real-estate dashboard loads the portfolio, the investments and the pending orders from the backend stand-in;
 * a cancelled order tells the data changes, and the reload no longer lists it.
 */
@RunWith(RobolectricTestRunner::class)
class RealEstateDashboardViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private val api = Retrofit.Builder()
        .baseUrl(server.url)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(RealEstateApi::class.java)
    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val storage = KeyValueStorage(context.getSharedPreferences("estate-dashboard-test", 0))
    private val errors = object : GlobalErrorHandler {
        override fun handleError(throwable: Throwable): Completable = Completable.complete()
    }
    private val session = SessionManager(AcceptingAuthenticator(), ElapsedRealtimeClock, errors, storage, DeviceIdStore(storage), NotificationStateStore(context))
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }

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
        val token = server.registerWithDeposit("ann@example.com", "correct-horse", 500.0)
        session.setAccessToken(token)
        val accountId = ((server.call("GET", "v2/accounts", null, token)["accounts"] as List<*>).first() as Map<*, *>)["id"] as String
        server.call("PUT", "v1/note-series/orders", mapOf("isin" to "LV0000850011", "amount" to 120.0), token)

        val dataChanges = StrategyLazyHolder()
        val viewModel = RealEstateDashboardViewModel(schedulers, ApiContext(RealEstateRepository(api, requests), session, errors),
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
