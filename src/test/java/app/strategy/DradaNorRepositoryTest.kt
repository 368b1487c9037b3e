package app.strategy

import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import app.invest.strategy.DradaNorApi
import app.invest.strategy.StrategyRepository
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.session.Authenticator
import app.session.StoredCredentials
import app.time.ElapsedRealtimeClock
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.data.session.SessionManager
import com.pritatec.invest.strategy.network.model.automated.LenderCompaniesDO
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import server.BackendServer
import server.registerWithDeposit
import storage.KeyValueStorage

/**
 * The automated strategy's edit screen loads, with the session's access token, the primary-market filter options
 * (loadStrategy) and the lender companies (fetchMatchOffers) from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DradaNorRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Started when the instance is built; JUnit builds a new instance for each test, so each test
     * gets its own server, stopped in stop().
     */
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /**
     * Unlike the client in LoggedInBackend, this one has no API-key interceptor and uses the
     * standard RxJava3 call adapter.
     */
    private val api = Retrofit.Builder()
        .baseUrl(server.url)
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.createMapper()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(DradaNorApi::class.java)
    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val storage = KeyValueStorage(context.getSharedPreferences("dradanor-test", 0))
    private val handled = mutableListOf<Throwable>()
    /**
     * Returning Completable.error passes the same throwable on, so the repository's caller
     * receives it after the handler has recorded it.
     */
    private val errors = object : GlobalErrorHandler {
        override fun handleError(throwable: Throwable): Completable {
            handled += throwable
            return Completable.error(throwable)
        }
    }

    /** The session only hands out the token it was given; nothing here renews it. */
    private val authenticator = object : Authenticator {
        // These members match AcceptingAuthenticator one for one: no credentials, everything
        // completes, and the Single methods echo the token.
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
    /**
     * errors fills the slot where LoggedInBackend passes an AuthErrorMapper, and the same instance
     * is given to the repository below.
     */
    private val session = SessionManager(authenticator, ElapsedRealtimeClock, errors, storage, DeviceIdStore(storage), NotificationStateStore(context))
    private val repository = DradaNorRepository(storage, StrategyRepository(api, requests), session, errors)

    @Test
    fun strategyEditLoadsTheMarketFiltersAndTheLenderCompanies() {
        // registerWithDeposit returns the new user's access token, which the session then hands
        // out to the repository's requests.
        session.setAccessToken(server.registerWithDeposit("ann@example.com", "correct-horse", 100.0))

        val filters = repository.loadStrategy().blockingGet() as PrimaryFiltersDO
        // The risk score options are the strings 1 to 10 followed by sw, eleven values in all, in
        // that order.
        assertEquals((1..10).map { "$it" } + "sw", filters.pritatecRiskScore.map { it.value })

        val lenders = repository.fetchMatchOffers().blockingGet() as LenderCompaniesDO
        // The lender names must come back in exactly this order.
        assertEquals(listOf("Baltic Lending", "Nordic Credit", "Vilnius Finance"), lenders.items.map { it.name })
    }

    @Test
    fun aRefusedRequestGoesThroughTheGlobalHandlerToTheScreen() {
        session.setAccessToken("no-such-session")

        // runCatching keeps whatever blockingGet throws; RxJava wraps a checked exception in a
        // RuntimeException there, which is why the check below also accepts the cause.
        val error = runCatching { repository.loadStrategy().blockingGet() }.exceptionOrNull()

        // The handler reacts once, and the same error then reaches the subscriber.
        val reaction = handled.single()
        assertTrue(error === reaction || error?.cause === reaction)
    }
}
