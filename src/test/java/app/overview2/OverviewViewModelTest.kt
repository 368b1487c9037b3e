package app.overview2

import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.account.UserRepository
import app.account.api.AccountDataSource
import app.config.ProductConfigRepository
import app.data.api.ApiRequestTransformer
import app.data.api.PublicKeyRemoteSource
import app.data.api.UserAccountApi
import app.events.GlobalErrorHandler
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.provider2.AnalyticsManager
import app.scheduler.SchedulerProvider
import app.signup.email.SerializationConverterFactory
import app.session.AcceptingAuthenticator
import app.time.ElapsedRealtimeClock
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.session.SessionManager
import com.pritatec.product.config.network.ProductConfigApi
import config.AppConfig
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import overview.OverviewAnalytics
import profile.AccountApiClient
import profile.ProfileSource
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retry.RetryDelay
import server.BackendServer
import server.registerWithDeposit
import push.BrazeManager
import storage.KeyValueStorage
import theme.ResourceStringProvider
import verification.flow.VerificationApi
import verification.flow.VerificationDataSource
import verification.flow.VerificationViewModel
import java.text.NumberFormat
import java.util.Locale

/**
 * The overview tab loads the user, the accounts, the product configuration, the verification step
 * and the account overview from the backend stand-in and shows them as its content: the deposited
 * cash, the loans product not invested in yet, and no welcome steps once money is in.
 */
@RunWith(RobolectricTestRunner::class)
class OverviewViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /** The app's converter: kotlinx serialization for the types it handles, Jackson for the others. */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .addConverterFactory(SerializationConverterFactory(
            JacksonConverterFactory.create(ObjectMapperFactory.createMapper()),
            Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()),
        ))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val storage = KeyValueStorage(context.getSharedPreferences("overview-test", 0))
    private val errors = object : GlobalErrorHandler {
        override fun handleError(throwable: Throwable): Completable = Completable.complete()
    }
    private val notices = NotificationStateStore(context)
    private val devices = DeviceIdStore(storage)
    private val session = SessionManager(AcceptingAuthenticator(), ElapsedRealtimeClock, errors, storage, devices, notices)
    private val analytics = AnalyticsManager(context, BrazeManager(context), LocalePreferences(context))
    private val strings = ResourceStringProvider(context)
    private val ioTasks = TestScheduler()
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = ioTasks
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }

    private fun viewModel() = OverviewViewModel(
        schedulers,
        AccountDataSource(AccountApiClient(retrofit.create(ProfileSource::class.java), requests), session, errors),
        UserRepository(PublicKeyRemoteSource(retrofit.create(UserAccountApi::class.java), requests), session, errors,
            analytics, devices, notices),
        ProductConfigRepository(retrofit.create(ProductConfigApi::class.java), requests, session, errors),
        VerificationViewModel(VerificationDataSource(retrofit.create(VerificationApi::class.java), requests), session, errors, analytics),
        notices,
        OverviewUiMapper(CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US)), notices, strings),
        OverviewAnalytics(analytics),
        AppConfig(strings),
        strings,
        StrategyLazyHolder(),
        RetryDelay(),
        Tab.ProductRedirect.NONE,
    )

    /** Runs the pending loads until the state is content, as the screen would see it. */
    private fun OverviewViewModel.awaitContent(): Content {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ioTasks.triggerActions()
            (state.value as? Content)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no content: ${state.value}")
    }

    @Test
    fun theOverviewShowsTheDepositedCashAndTheLoansNotInvestedIn() {
        val token = server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        session.setAccessToken(token)

        val content = viewModel().awaitContent()

        assertTrue(content.money!!.cashAvailable, content.money!!.cashAvailable.contains("100.00"))
        assertTrue(content.loans is LoansNeverInvested)
        assertNull(content.welcomeVerificationStep)
        assertEquals(content.accountStatementArgs.accountId, (content.loans as LoansNeverInvested).args.accountId)
        assertTrue(!content.isRefreshing)
    }

}
