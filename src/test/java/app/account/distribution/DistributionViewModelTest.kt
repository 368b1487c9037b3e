package app.account.distribution

import account.ui.mapping.DateFormatter
import account.ui.mapping.ProfitChartCalculator
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.account.UserRepository
import app.account.analytics.ReturnsAnalytics
import app.account.api.AccountDataSource
import app.chart6.ChartMode
import app.data.api.ApiRequestTransformer
import app.data.api.PublicKeyRemoteSource
import app.data.api.UserAccountApi
import app.events.GlobalErrorHandler
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.portfolio.api2.PortfolioRepository
import app.pritatec.support.CurrencyFormatter
import app.provider2.AnalyticsManager
import app.scheduler.SchedulerProvider
import app.session.AcceptingAuthenticator
import app.signup.email.SerializationConverterFactory
import app.strategy.api.StrategyApi
import app.strategy.api.StrategyApiClient
import app.time.ElapsedRealtimeClock
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.AccountStatus
import com.pritatec.data.common.model.Currency
import com.pritatec.data.session.SessionManager
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

/**
 * The loans tab's returns chart loads the loans summary, the net annual return, the user and the account's profit
 * history from the backend stand-in: the last month with earnings is selected, and the 24-month switch loads the
 * longer history.
 */
@RunWith(RobolectricTestRunner::class)
class DistributionViewModelTest {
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
    private val storage = KeyValueStorage(context.getSharedPreferences("loans-return-test", 0))
    private val errors = object : GlobalErrorHandler {
        override fun handleError(throwable: Throwable): Completable = Completable.complete()
    }
    private val notices = NotificationStateStore(context)
    private val devices = DeviceIdStore(storage)
    private val session = SessionManager(AcceptingAuthenticator(), ElapsedRealtimeClock, errors, storage, devices, notices)
    private val analytics = AnalyticsManager(context, BrazeManager(context), LocalePreferences(context))
    private val strings = ResourceStringProvider(context)
    private val formatter = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
    private val ioTasks = TestScheduler()
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = ioTasks
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }

    private fun awaitContent(viewModel: DistributionViewModel, mode: ChartMode): LoansReturnContent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ioTasks.triggerActions()
            val state = viewModel.state.value
            if (state is LoansReturnContent && state.chart.mode == mode && !state.chart.loading24) return state
            Thread.sleep(20)
        }
        throw AssertionError("no content for $mode: ${viewModel.state.value}")
    }

    @Test
    fun theMonthWithEarningsIsSelectedAndTheLongerHistoryLoadsOnTheSwitch() {
        val token = server.registerWithDeposit("returns@example.com", "correct-horse", 500.0)
        session.setAccessToken(token)
        val accounts = server.call("GET", "v2/accounts", null, token)["accounts"] as List<*>
        val accountId = (accounts.first { (it as Map<*, *>)["currency"] == "EUR" } as Map<*, *>)["id"] as String
        server.call("PUT", "v1/note-series/orders", mapOf("isin" to "LV0000801234", "amount" to 300.0), token)
        // Forty days on, the bond has executed and earned interest.
        val start = System.currentTimeMillis()
        server.state.now = { start + 40 * 86_400_000L }
        val login = mapOf("username" to "returns@example.com", "password" to "correct-horse", "deviceId" to "d1")
        val fresh = server.call("POST", "v1/user/login", login, null)["accessToken"] as String
        session.setAccessToken(fresh)
        val history = server.call("GET", "v2/accounts/$accountId/profit-time-distribution", null, fresh)["distribution"] as List<*>
        val earned = ((history.last() as Map<*, *>)["amount"] as Map<*, *>)["amount"] as Number

        val dates = DateFormatter("yyyy-MM-dd", Locale.ROOT)
        val viewModel = DistributionViewModel(
            schedulers,
            UserRepository(PublicKeyRemoteSource(retrofit.create(UserAccountApi::class.java), requests), session, errors,
                analytics, devices, notices),
            AccountDataSource(AccountApiClient(retrofit.create(ProfileSource::class.java), requests), session, errors),
            PortfolioRepository(StrategyApiClient(retrofit.create(StrategyApi::class.java), requests), session),
            ChartUiFactory(DateFormatter("MMMM yyyy", Locale.US), ProfitChartCalculator(dates, dates, strings), formatter, strings),
            ReturnsAnalytics(analytics),
            dates,
            RetryDelay(),
            AccountDO(accountId, Date(0), "EUR", Currency(200.0, "EUR"), AccountStatus.ACTIVE),
        )

        val twelve = awaitContent(viewModel, ChartMode.TWELVE)
        assertEquals(12, twelve.chart.model.items.size)
        assertEquals(formatter.formatCurrencyAmount(Currency(earned.toDouble(), "EUR")), twelve.monthSelected.value)

        twelve.chart.onModeSelected(ChartMode.TWENTY_FOUR)
        val twentyFour = awaitContent(viewModel, ChartMode.TWENTY_FOUR)
        assertEquals(24, twentyFour.chart.model.items.size)
        assertEquals(twelve.monthSelected.date, twentyFour.monthSelected.date)
        assertEquals(twelve.monthSelected.value, twentyFour.monthSelected.value)
    }
}
