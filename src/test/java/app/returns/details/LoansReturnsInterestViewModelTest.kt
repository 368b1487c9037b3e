package app.returns.details

import account.ui.mapping.DateFormatter
import app.account.analytics.ReturnsAnalytics
import app.account.api.AccountDataSource
import app.pritatec.support.CurrencyFormatter
import app.session.LoggedInBackend
import app.ui.model.CurrencyFormatterHolder
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.AccountStatus
import com.pritatec.data.common.model.Currency
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsArgs
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.AccountApiClient
import profile.ProfileSource
import retry.RetryDelay
import theme.ResourceStringProvider

/**
 * The returns details job against the backend stand-in: the screen's view model loads the account's
 * profit-type distribution for the selected month once the selection settles and lists one row per
 * profit type, then the total profit in bold.
 */
@RunWith(RobolectricTestRunner::class)
class LoansReturnsInterestViewModelTest {
    private val backend = LoggedInBackend("returns-details-test")
    private val context = backend.context

    @After
    fun stop() = backend.server.stop()

    private val formatter = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
    private val ioTasks = backend.ioTasks
    private val schedulers = backend.queuedSchedulers

    @Test
    fun theMonthsProfitTypesAreListedWithTheTotalLast() {
        val accountId = backend.accountId(backend.signIn("returns@example.com", 100.0))
        val account = AccountDO(accountId, Date(0), "EUR", Currency(100.0, "EUR"), AccountStatus.ACTIVE)

        val viewModel = LoansReturnsInterestViewModel(schedulers,
            AccountDataSource(AccountApiClient(backend.retrofit.create(ProfileSource::class.java), backend.requests), backend.session, backend.errorMapper()),
            InterestMapperDependencies(formatter, CurrencyFormatterHolder(formatter), ResourceStringProvider(context)),
            ReturnsAnalytics(backend.analytics),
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
