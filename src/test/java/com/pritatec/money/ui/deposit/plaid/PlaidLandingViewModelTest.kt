package com.pritatec.money.ui.deposit.plaid

import app.session.LoggedInBackend
import com.pritatec.data.common.model.Currency
import money.network.MoneyApi
import money.network.MoneyApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay
import session.calls.SessionTokenRepository

/**
 * The bank-link (Plaid) deposit job: the landing screen's view model asks the backend stand-in for a bank payment
 * of the entered amount and, with the link token it gets, prepares the bank-link session the screen then opens.
 */
@RunWith(RobolectricTestRunner::class)
class PlaidLandingViewModelTest {
    private val backend = LoggedInBackend("plaid-test")

    @After
    fun stop() = backend.server.stop()

    @Test
    fun theLinkTokenForTheAmountPreparesTheBankLink() {
        backend.signIn("ann@example.com", 10.0)
        val session = PlaidSession(backend.context)
        val viewModel = PlaidLandingViewModel(backend.schedulers,
            SessionTokenRepository(MoneyApiClient(backend.retrofit.create(MoneyApi::class.java), backend.requests), backend.session, backend.errorMapper()),
            RetryDelay(), session, PlaidLandingArgs(Currency(50.0, "EUR")))
        repeat(500) { if (viewModel.stateFlow.value == PlaidLandingIdleState.INSTANCE) Thread.sleep(20) }

        assertSame(PlaidLandingSuccessState.INSTANCE, viewModel.stateFlow.value)
        assertNotNull(session.plaidHandler)
        assertEquals(60.0, backend.server.state.users.values.first().account().balance, 0.001)
    }
}
