package app.binding6

import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.account2.AnalyticsHolder
import app.chart.DistributionMapper as PieChartMapper
import app.chip.AccountType
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import app.invest.breakdown.InvestmentRepository
import app.invest.breakdown2.DistributionMapper
import app.invest.breakdown2.StatsType
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.portfolio.api.PortfolioApi
import app.portfolio.api.PortfolioApiClient
import app.pritatec.support.CurrencyFormatter
import app.provider2.AnalyticsManager
import app.scheduler.SchedulerProvider
import app.session.AcceptingAuthenticator
import app.signup.email.SerializationConverterFactory
import app.time.ElapsedRealtimeClock
import account.ui.mapping.RelativeDateFormatter
import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.model.InvestmentsDetailsType
import com.pritatec.data.session.SessionManager
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.text.NumberFormat
import java.util.Locale
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
 * The loan status screen loads the account's portfolio distributions from the backend stand-in and lists its
 * investments by repayment status: the pie chart header, then one row per status (LoansReturnHandler kind 4).
 */
@RunWith(RobolectricTestRunner::class)
class InvestmentDetailsViewModelTest {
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
    private val storage = KeyValueStorage(context.getSharedPreferences("loan-status-test", 0))
    private val errors = object : GlobalErrorHandler {
        override fun handleError(throwable: Throwable): Completable = Completable.complete()
    }
    private val session = SessionManager(AcceptingAuthenticator(), ElapsedRealtimeClock, errors, storage,
        DeviceIdStore(storage), NotificationStateStore(context))
    private val formatter = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
    private val ioTasks = TestScheduler()
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = ioTasks
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }

    @Test
    fun investedMoneyIsListedAsCurrentAndTheOtherStatusesAsEmpty() {
        val token = server.registerWithDeposit("stats@example.com", "correct-horse", 100.0)
        session.setAccessToken(token)
        val accounts = server.call("GET", "v2/accounts", null, token)["accounts"] as List<*>
        val accountId = (accounts.first { (it as Map<*, *>)["currency"] == "EUR" } as Map<*, *>)["id"] as String
        server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to accountId, "targetAmount" to 40.0), token)

        val repository = InvestmentRepository(
            PortfolioApiClient(retrofit.create(PortfolioApi::class.java), requests), session, errors,
            DistributionMapper(formatter, RelativeDateFormatter(ResourceStringProvider(context))),
            StatsHelper(formatter, PieChartMapper,
                AnalyticsHolder(AnalyticsManager(context, BrazeManager(context), LocalePreferences(context)))),
        )
        val viewModel = InvestmentDetailsViewModel(schedulers, repository, formatter, StatsType.ACCOUNT, AccountType.TOTAL,
            TextFieldPercentModel.Type.AMOUNT, accountId, "EUR", null, RetryDelay())
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.items.get().isEmpty() && System.currentTimeMillis() < deadline) {
            ioTasks.triggerActions()
            Thread.sleep(20)
        }
        val items = viewModel.state.items.get()

        // The chart header, then the seven statuses in the server's order; only the current one holds money.
        assertEquals(8, items.size)
        assertEquals("Header", items[0].javaClass.simpleName)
        val current = items[1] as InvestmentDetailsItem
        assertEquals(InvestmentsDetailsType.INVESTMENT_STATUS_CURRENT, current.type)
        assertEquals("${formatter.formatCurrencyAmount(com.pritatec.data.common.model.Currency(40.0, "EUR"))} (${formatter.formatPercent(100.0)})",
            current.subtitle)
        assertEquals(List(6) { "DisabledItem" }, items.drop(2).map { it.javaClass.simpleName })
    }
}
