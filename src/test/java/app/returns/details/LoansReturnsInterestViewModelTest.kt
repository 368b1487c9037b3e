package app.returns.details

import account.ui.mapping.DateFormatter
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.account.analytics.ReturnsAnalytics
import app.account.api.AccountDataSource
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.pritatec.support.CurrencyFormatter
import app.provider2.AnalyticsManager
import app.scheduler.SchedulerProvider
import app.session.AcceptingAuthenticator
import app.signup.email.SerializationConverterFactory
import app.time.ElapsedRealtimeClock
import app.ui.model.CurrencyFormatterHolder
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.AccountStatus
import com.pritatec.data.common.model.Currency
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.session.SessionManager
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsArgs
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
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
 * The returns details job against the backend stand-in: the screen's view model loads the account's
 * profit-type distribution for the selected month once the selection settles and lists one row per
 * profit type, then the total profit in bold.
 */
@RunWith(RobolectricTestRunner::class)
class LoansReturnsInterestViewModelTest {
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
    private val storage = KeyValueStorage(context.getSharedPreferences("returns-details-test", 0))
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
    fun theMonthsProfitTypesAreListedWithTheTotalLast() {
        val token = server.registerWithDeposit("returns@example.com", "correct-horse", 100.0)
        session.setAccessToken(token)
        val accounts = server.call("GET", "v2/accounts", null, token)["accounts"] as List<*>
        val accountId = (accounts.first { (it as Map<*, *>)["currency"] == "EUR" } as Map<*, *>)["id"] as String
        val account = AccountDO(accountId, Date(0), "EUR", Currency(100.0, "EUR"), AccountStatus.ACTIVE)

        val viewModel = LoansReturnsInterestViewModel(schedulers,
            AccountDataSource(AccountApiClient(retrofit.create(ProfileSource::class.java), requests), session, errors),
            InterestMapperDependencies(formatter, CurrencyFormatterHolder(formatter), ResourceStringProvider(context)),
            ReturnsAnalytics(AnalyticsManager(context, BrazeManager(context), LocalePreferences(context))),
            DateFormatter("MMMM yyyy", Locale.US), DateFormatter("yyyy-MM-dd", Locale.US),
            LoansReturnsDetailsArgs(account, Date()), RetryDelay(), X3.b_2())
        // Nothing loads before the selection has settled for twice the animation time.
        ioTasks.advanceTimeBy(599, TimeUnit.MILLISECONDS)
        assertEquals(0, viewModel.state.contentState.items.get().size)
        ioTasks.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        val rows = viewModel.state.contentState.items.get()

        // The stand-in's five profit types, then the total profit in bold.
        assertEquals(listOf("loans", "bonds", "realEstate", "etf", "smartCash"), rows.dropLast(1).map { (it as TextFieldAmountItem).title })
        val total = rows.last() as TextFieldAmountItem
        assertEquals(true, total.bold)
        assertEquals(false, viewModel.state.contentState.loading.get())
    }
}
