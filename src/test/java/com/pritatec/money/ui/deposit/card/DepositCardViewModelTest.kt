package com.pritatec.money.ui.deposit.card

import app.countries.api.CountryApi
import app.countries.api.CountryApiClient
import app.pritatec.support.CurrencyFormatter
import app.session.LoggedInBackend
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.common.model.Currency
import com.solretix.cardinalmobilesdk.models.CardinalActionCode
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import countries.CountriesRepository
import money.network.MoneyApi
import money.network.MoneyApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import retry.RetryDelay
import session.calls.SessionTokenRepository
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
    private val backend = LoggedInBackend("deposit-card-test")

    @After
    fun stop() = backend.server.stop()

    private fun viewModel(amount: Double): DepositCardViewModel {
        val money = SessionTokenRepository(MoneyApiClient(backend.retrofit.create(MoneyApi::class.java), backend.requests), backend.session, backend.errorMapper())
        val countries = CountriesRepository(CountryApiClient(backend.retrofit.create(CountryApi::class.java), backend.requests), backend.session, backend.errorMapper())
        val formatters = CardDepositFormatters(AmountFormatter(CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))), ResourceStringProvider(backend.context))
        return DepositCardViewModel(DepositCardArgs(Currency(amount, "EUR")), backend.users(), money, countries, formatters, backend.schedulers, RetryDelay())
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
        backend.signIn("ann@example.com", 10.0)
        val account = backend.server.state.users.values.first().account()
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
