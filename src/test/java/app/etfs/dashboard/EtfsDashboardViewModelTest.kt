package app.etfs.dashboard

import account.ui.mapping.DateFormatter
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.account.UserRepository
import app.account.api.AccountDataSource
import app.data.api.ApiRequestTransformer
import app.data.api.PublicKeyRemoteSource
import app.data.api.UserAccountApi
import app.etf.EtfDetailsFactory
import app.etf.orders.OrderDependenciesImpl
import app.events.GlobalErrorHandler
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.provider2.AnalyticsManager
import app.remote.Dependencies
import app.scheduler.SchedulerProvider
import app.session.AcceptingAuthenticator
import app.signup.email.SerializationConverterFactory
import app.time.ElapsedRealtimeClock
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.common.model.Currency
import com.pritatec.data.session.SessionManager
import com.pritatec.etfs.network.model.EtfCreateBuyOrderRequest
import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs
import com.pritatec.product.config.EtfConfig
import error.response.ErrorResponseParser
import etf.about.AboutMapperHolder
import etf.orders.EtfOrdersContent
import etf.orders.ItemFormatters
import etf.portfolio.api.EtfApiHolder
import etf.portfolio.api.EtfPortfolioApi
import holdings.PortfolioFormatter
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
import profile.AccountApiClient
import profile.ProfileSource
import push.BrazeManager
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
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
 * The ETF dashboard loads the user, the account, the ETF portfolio and its orders from the backend stand-in: after a
 * buy of 80 out of 100 it shows the 80 held, the buy as a finished order, and offers adding funds, the 20 left being
 * below the minimum buy.
 */
@RunWith(RobolectricTestRunner::class)
class EtfsDashboardViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .addConverterFactory(SerializationConverterFactory(
            JacksonConverterFactory.create(ObjectMapperFactory.createMapper()),
            Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()),
        ))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val storage = KeyValueStorage(context.getSharedPreferences("etf-dashboard-test", 0))
    private val errors = object : GlobalErrorHandler {
        override fun handleError(throwable: Throwable): Completable = Completable.complete()
    }
    private val notices = NotificationStateStore(context)
    private val devices = DeviceIdStore(storage)
    private val session = SessionManager(AcceptingAuthenticator(), ElapsedRealtimeClock, errors, storage, devices, notices)
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }

    private fun mappers(): DashboardMappers {
        val currency = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
        val dates = DateFormatter("dd.MM.yyyy", Locale.ROOT)
        val strings = ResourceStringProvider(context)
        return DashboardMappers(PortfolioFormatter(currency, dates), ItemFormatters(dates, currency, strings),
            OrderDependenciesImpl(currency, strings), AboutMapperHolder(EtfDetailsFactory(currency, strings)), currency, strings)
    }

    @Test
    fun theDashboardShowsTheBoughtPortfolioAndItsOrder() {
        val token = server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        session.setAccessToken(token)
        val accountId = ((server.call("GET", "v2/accounts", null, token)["accounts"] as List<*>).first() as Map<*, *>)["id"] as String
        val api = retrofit.create(EtfPortfolioApi::class.java)
        assertEquals(204, api.buyOrder("en", "Bearer $token", EtfCreateBuyOrderRequest.create("1", Currency(80.0, "EUR"), false)).blockingGet().code())

        val viewModel = EtfsDashboardViewModel(
            schedulers,
            Dependencies(EtfApiHolder(api, requests), session, errors),
            UserRepository(PublicKeyRemoteSource(retrofit.create(UserAccountApi::class.java), requests), session, errors,
                AnalyticsManager(context, BrazeManager(context), LocalePreferences(context)), devices, notices),
            AccountDataSource(AccountApiClient(retrofit.create(ProfileSource::class.java), requests), session, errors),
            StrategyLazyHolder(),
            StrategyLazyHolder(),
            mappers(),
            RetryDelay(),
            EtfsDashboardArgs(accountId, EtfConfig(true, false, null, Currency(50.0, "EUR"))),
        )

        // The requests may answer on other threads: wait for the content (an error fails at once).
        var content: Content? = null
        repeat(500) {
            if (content != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            content = viewModel.currentState.value as? Content
            if (viewModel.currentState.value is Error) throw AssertionError("load failed")
            Thread.sleep(20)
        }
        content ?: throw AssertionError("no content: ${viewModel.currentState.value}")
        with(content!!) {
            assertTrue(current, current.contains("80.00"))
            assertTrue(buyButton is AddFundsState)
            assertTrue(sellButton is EnabledSellState)
            assertEquals(1, (ordersHistorical as EtfOrdersContent).orders.size)
            assertTrue(ordersActive.orders.isEmpty())
        }
    }
}
