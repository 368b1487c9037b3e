package com.pritatec.money.ui.deposit.card

import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.account.UserRepository
import app.countries.api.CountryApi
import app.countries.api.CountryApiClient
import app.data.api.ApiRequestTransformer
import app.data.api.PublicKeyRemoteSource
import app.data.api.UserAccountApi
import app.events.GlobalErrorHandler
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.pritatec.support.CurrencyFormatter
import app.provider2.AnalyticsManager
import app.scheduler.SchedulerProvider
import app.session.AcceptingAuthenticator
import app.time.ElapsedRealtimeClock
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.common.model.Currency
import com.pritatec.data.session.SessionManager
import com.solretix.cardinalmobilesdk.models.CardinalActionCode
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import countries.CountriesRepository
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import money.network.MoneyApi
import money.network.MoneyApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retry.RetryDelay
import server.BackendServer
import server.registerWithDeposit
import push.BrazeManager
import session.calls.SessionTokenRepository
import storage.KeyValueStorage
import theme.ResourceStringProvider
import torrano.AmountFormatter
import java.text.NumberFormat
import java.util.Locale

/**
 * A card deposit against the backend stand-in: the form loads with the fee, the payment goes through the device
 * data step and the 3DS challenge, and the amount is booked on the user's account.
 */
@RunWith(RobolectricTestRunner::class)
class DepositCardViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.createMapper()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val storage = KeyValueStorage(context.getSharedPreferences("deposit-card-test", 0))
    private val errors = object : GlobalErrorHandler {
        // A failure reaches the view model (the user request would otherwise be tried again and again).
        override fun handleError(throwable: Throwable): Completable = Completable.error(throwable)
    }
    private val session = SessionManager(AcceptingAuthenticator(), ElapsedRealtimeClock, errors, storage, DeviceIdStore(storage), NotificationStateStore(context))
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainThreadScheduler() = Schedulers.trampoline()
    }

    private fun viewModel(amount: Double): DepositCardViewModel {
        val analytics = AnalyticsManager(context, BrazeManager(context), LocalePreferences(context))
        val users = UserRepository(PublicKeyRemoteSource(retrofit.create(UserAccountApi::class.java), requests), session, errors,
            analytics, DeviceIdStore(storage), NotificationStateStore(context))
        val money = SessionTokenRepository(MoneyApiClient(retrofit.create(MoneyApi::class.java), requests), session, errors)
        val countries = CountriesRepository(CountryApiClient(retrofit.create(CountryApi::class.java), requests), session, errors)
        val formatters = CardDepositFormatters(AmountFormatter(CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))), ResourceStringProvider(context))
        return DepositCardViewModel(DepositCardArgs(Currency(amount, "EUR")), users, money, countries, formatters, schedulers, RetryDelay())
    }

    /** Waits until the state is [accept]ed (the requests may answer on other threads); an error state fails at once. */
    private fun DepositCardViewModel.await(accept: (DepositCardState) -> Boolean): DepositCardState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = stateStore.value
            if (accept(value)) return value
            if (value == IdleState || value == PaymentErrorState) throw AssertionError("payment failed: $value")
            Thread.sleep(20)
        }
        throw AssertionError("still ${stateStore.value}")
    }

    @Test
    fun aCardDepositPassesTheChallengeAndIsBooked() {
        val token = server.registerWithDeposit("ann@example.com", "correct-horse", 10.0)
        session.setAccessToken(token)
        val account = server.state.users.values.first().account()
        val viewModel = viewModel(1500.0)

        val form = viewModel.await { it is Content } as Content
        assertEquals(1500.0 + form.depositFeesDO.feeAmount.amount, form.depositFeesDO.totalAmount.amount, 0.001)
        val address = form.address.copy(city = "Riga", street = "Brivibas 1", postalCode = "LV-1010", country = CountryModel("Latvia", "LV"))

        viewModel.pay("card-session", "cvc-session", address)
        val deviceData = viewModel.await { it is PaymentLoading } as PaymentLoading
        viewModel.onDeviceDataCollected("collection-${deviceData.cardinalCollectDataStep!!.dataCollectionJwt}")
        // From 1000 EUR the server asks for a challenge; the 3DS SDK's answer completes it.
        val challenge = viewModel.await { (it as? PaymentLoading)?.cardinalChallengeStep != null } as PaymentLoading
        viewModel.handleChallengeResponse(ValidateResponse(CardinalActionCode.SUCCESS, ""))

        assertNotNull(challenge.cardinalChallengeStep)
        assertSame(DepositCardInitialState.INSTANCE, viewModel.await { it == DepositCardInitialState.INSTANCE })
        assertEquals(1510.0, account.balance, 0.001)
    }
}
