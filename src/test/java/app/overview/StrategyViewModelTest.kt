package app.overview

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.account.UserRepository
import app.data.api.ApiRequestTransformer
import app.data.api.PublicKeyRemoteSource
import app.data.api.UserAccountApi
import app.events.GlobalErrorHandler
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.provider2.AnalyticsManager
import app.scheduler.SchedulerProvider
import app.session.AcceptingAuthenticator
import app.signup.email.SerializationConverterFactory
import app.strategies.api.StrategyApi
import app.strategies.api.StrategyApiHolder
import app.time.ElapsedRealtimeClock
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.session.SessionManager
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs
import com.pritatec.loans.ui.never.NeverInvestedContent
import config.AppConfig
import data.portfolio.PortfolioRepository
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import push.BrazeManager
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retry.RetryDelay
import server.BackendServer
import server.registerWithDeposit
import storage.KeyValueStorage
import theme.ResourceStringProvider

/**
 * The never-invested loans screen loads the user from the backend stand-in and shows, from the
 * user's suitability, which loans products (automated, manual) can be invested in; the manual
 * card's button opens the manual investing page.
 */
@RunWith(RobolectricTestRunner::class)
class StrategyViewModelTest {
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
    private val storage = KeyValueStorage(context.getSharedPreferences("never-invested-test", 0))
    private val errors = object : GlobalErrorHandler {
        override fun handleError(throwable: Throwable): Completable = Completable.complete()
    }
    private val notices = NotificationStateStore(context)
    private val devices = DeviceIdStore(storage)
    private val session = SessionManager(AcceptingAuthenticator(), ElapsedRealtimeClock, errors, storage, devices, notices)
    private val strings = ResourceStringProvider(context)
    private val ioTasks = TestScheduler()
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = ioTasks
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }

    @Test
    fun aNewUserMayInvestManuallyOnlyAndItsCardOpensThePage() {
        session.setAccessToken(server.registerWithDeposit("bo@example.com", "correct-horse", 50.0))
        val viewModel = StrategyViewModel(
            schedulers,
            UserRepository(PublicKeyRemoteSource(retrofit.create(UserAccountApi::class.java), requests), session, errors,
                AnalyticsManager(context, BrazeManager(context), LocalePreferences(context)), devices, notices),
            PortfolioRepository(StrategyApiHolder(retrofit.create(StrategyApi::class.java), requests), session, errors),
            SuitabilityStateMapper(strings, AppConfig(strings)),
            RetryDelay(),
            LoansNeverInvestedArgs("acc-1"),
        )
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value !is Content && System.currentTimeMillis() < deadline) {
            ioTasks.triggerActions()
            Thread.sleep(20)
        }
        val content = viewModel.state.value as Content

        assertNull(content.pritatecStrategy)
        // The stand-in answers the strategy flags with an explicit false before the survey: the
        // assessment counts as done, automated investing is not suitable and manual opens.
        assertEquals(NoneState.INSTANCE, content.dradaNor)
        assertEquals("%s of acc-1", (content.manual as ManualSuitable).args.url)

        val opened = viewModel.customTabRequests.test()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            NeverInvestedContent(null, viewModel.moreDetailsWebArgs, viewModel::onProductSelected, viewModel::onRealEstateSelected, {}, content)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        assertEquals(null, root.all().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "Automated investing" })
        root.all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "Manual investing" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        opened.assertValue((content.manual as ManualSuitable).args)
    }
}
