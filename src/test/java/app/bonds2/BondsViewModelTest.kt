package app.bonds2

import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.config.ProductConfigRepository
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.scheduler.SchedulerProvider
import app.session.Authenticator
import app.session.StoredCredentials
import app.time.ElapsedRealtimeClock
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.data.common.model.Currency
import com.pritatec.data.session.SessionManager
import com.pritatec.product.config.ZalviZa
import com.pritatec.product.config.network.ProductConfigApi
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retry.RetryDelay
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.BackendServer
import server.call
import server.registerWithDeposit
import storage.KeyValueStorage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The bonds entry screen loads the user's product config from the backend stand-in and opens the landing screen
 * for a user with no bonds, the dashboard once the user holds one.
 */
@RunWith(RobolectricTestRunner::class)
class BondsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private val api = Retrofit.Builder()
        .baseUrl(server.url)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(ProductConfigApi::class.java)
    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val storage = KeyValueStorage(context.getSharedPreferences("bonds-test", 0))
    private val errors = object : GlobalErrorHandler {
        override fun handleError(throwable: Throwable): Completable = Completable.complete()
    }
    private val authenticator = object : Authenticator {
        override fun loadCredentials() = StoredCredentials(null, null)
        override fun verifyPin(challenge: ChallengeDO, pinCode: String): Completable = Completable.complete()
        override fun validateAccessToken(accessToken: String): Single<*> = Single.just(accessToken)
        override fun requestChallenge(accessToken: String): Single<*> = Single.just(accessToken)
        override fun refreshSession(): Completable = Completable.complete()
        override fun logout(accessToken: String): Completable = Completable.complete()
        override fun changePin(accessToken: String, currentPin: String, newPin: String): Completable = Completable.complete()
        override fun registerPin(accessToken: String, pinCode: String): Completable = Completable.complete()
        override fun verifyOneTimePassword(accessToken: String, oneTimePassword: String): Completable = Completable.complete()
    }
    private val session = SessionManager(authenticator, ElapsedRealtimeClock, errors, storage, DeviceIdStore(storage), NotificationStateStore(context))
    private val repository = ProductConfigRepository(api, requests, session, errors)
    /** The load starts when the test triggers it, after the screen's subjects are observed; the session answers on its own thread. */
    private val ioTasks = TestScheduler()
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = ioTasks
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }
    private val args = BondsArgs("acc-1", ZalviZa(Currency(0.0, "EUR"), null, false))

    @Test
    fun bondsOpenTheLandingFirstAndTheDashboardOnceTheUserHoldsABond() {
        val token = server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        session.setAccessToken(token)

        val landing = LinkedBlockingQueue<BondsArgs>()
        BondsViewModel(schedulers, repository, RetryDelay(), args).toLanding.subscribe { landing += it }
        ioTasks.triggerActions()
        val config = landing.poll(10, TimeUnit.SECONDS)!!.config
        assertFalse(config.hasInvested)
        assertFalse(config.suitability.isCompleted)
        assertEquals(Currency(50.0, "EUR"), config.minBuyAmount)

        server.call("PUT", "v2/bonds-core/investor-api/bond-listings/orders", mapOf("bondListingId" to "b1", "amount" to 60.0), token)
        val dashboard = LinkedBlockingQueue<BondsArgs>()
        BondsViewModel(schedulers, repository, RetryDelay(), args).toDashboard.subscribe { dashboard += it }
        ioTasks.triggerActions()
        val opened = dashboard.poll(10, TimeUnit.SECONDS)!!
        assertTrue(opened.config.hasInvested)
        assertEquals("acc-1", opened.accountId)
    }
}
