package com.pritatec.money.ui.deposit.manual

import app.session.LoggedInBackend
import mappers.DepositManualMapper
import money.network.MoneyApi
import money.network.MoneyApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay
import session.calls.SessionTokenRepository

/**
 * The manual transfer job: the screen's view model loads the user and the bank accounts to transfer to from the
 * backend stand-in and shows one account per currency, with the user's payment reference and name.
 */
@RunWith(RobolectricTestRunner::class)
class DepositManualViewModelTest {
    private val backend = LoggedInBackend("deposit-manual-test")

    @After
    fun stop() = backend.server.stop()

    @Test
    fun theTransferDetailsOfEachAccountAreShown() {
        backend.signIn("ann@example.com", 10.0)
        val user = backend.server.state.users.values.first()
        val viewModel = DepositManualViewModel(
            SessionTokenRepository(MoneyApiClient(backend.retrofit.create(MoneyApi::class.java), backend.requests), backend.session, backend.errorMapper()),
            backend.users(), backend.schedulers, DepositManualMapper(), RetryDelay(), DepositManualArgs("EUR"))
        repeat(500) { if (viewModel.state.value == DepositManualLoadingState.INSTANCE) Thread.sleep(20) }

        val content = viewModel.state.value as Content
        assertEquals("Ann Lee", content.userName)
        assertEquals("EUR", content.initialCurrencyAbbreviation)
        val eur = content.accounts.single { it.currencyAbbreviation == "EUR" }
        assertEquals(listOf(user.id.take(8), "LV10MARK000000000EUR", "MARKLV22"), listOf(eur.reference, eur.iban, eur.swiftBic))
    }
}
