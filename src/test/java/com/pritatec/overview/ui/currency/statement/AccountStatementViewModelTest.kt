package com.pritatec.overview.ui.currency.statement

import account.ui.mapping.DateFormatter
import app.account.api.AccountDataSource
import app.pritatec.support.CurrencyFormatter
import app.session.LoggedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.AccountApiClient
import profile.ProfileSource
import retry.RetryDelay
import server.registerWithDeposit
import ui.details.TitledValue
import java.text.NumberFormat
import java.util.Locale

/**
 * The account statement job against the backend stand-in: a user who deposited today opens the statement, whose
 * view model loads the filters and today's summary and lists the opening balance, the deposit and the closing balance.
 */
@RunWith(RobolectricTestRunner::class)
class AccountStatementViewModelTest {
    private val backend = LoggedInBackend("statement-test")

    @After
    fun stop() = backend.server.stop()

    @Test
    fun todaysStatementListsTheDepositBetweenTheBalances() {
        backend.server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        backend.logIn("ann@example.com", "correct-horse")
        val accountId = backend.server.state.users.values.first().account().id
        val source = AccountDataSource(AccountApiClient(backend.retrofit.create(ProfileSource::class.java), backend.requests),
            backend.session, backend.errorMapper())
        val dates = DateFormatter("yyyy-MM-dd", Locale.US)
        val money = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))

        val viewModel = AccountStatementViewModel(backend.schedulers, source, StatementPeriodFormatter(dates, money, backend.strings),
            dates, RetryDelay(), accountId)
        repeat(500) { if (viewModel.state.contentState.items.get().isEmpty()) Thread.sleep(20) }

        val rows = viewModel.state.contentState.items.get().filterIsInstance<TitledValue>().map { it.title to it.value }
        fun eur(amount: Double) = money.formatAmount(com.pritatec.data.common.model.Currency(amount, "EUR"))
        assertEquals(listOf("" to eur(0.0), "Bank deposits" to eur(100.0), "" to eur(100.0)), rows)
    }
}
