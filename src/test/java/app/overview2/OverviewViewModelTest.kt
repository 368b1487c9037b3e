package app.overview2

import app.account.api.AccountDataSource
import app.config.ProductConfigRepository
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.session.LoggedInBackend
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.product.config.network.ProductConfigApi
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import overview.OverviewAnalytics
import profile.AccountApiClient
import profile.ProfileSource
import retry.RetryDelay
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
    private val backend = LoggedInBackend("overview-test")
    private val context = backend.context
    private val requests = backend.requests
    private val session = backend.session
    private val errors = backend.errorMapper()
    private val notices = backend.notices
    private val analytics = backend.analytics

    @After
    fun stop() = backend.server.stop()

    private val strings = ResourceStringProvider(context)
    private val ioTasks = backend.ioTasks
    private val schedulers = backend.queuedSchedulers

    private fun viewModel() = OverviewViewModel(
        schedulers,
        AccountDataSource(AccountApiClient(backend.retrofit.create(ProfileSource::class.java), requests), session, errors),
        backend.users(),
        ProductConfigRepository(backend.retrofit.create(ProductConfigApi::class.java), requests, session, errors),
        VerificationViewModel(VerificationDataSource(backend.retrofit.create(VerificationApi::class.java), requests), session, errors, analytics),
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
        backend.signIn("ann@example.com", 100.0)

        val content = viewModel().awaitContent()

        assertTrue(content.money!!.cashAvailable, content.money!!.cashAvailable.contains("100.00"))
        assertTrue(content.loans is LoansNeverInvested)
        assertNull(content.welcomeVerificationStep)
        assertEquals(content.accountStatementArgs.accountId, (content.loans as LoansNeverInvested).args.accountId)
        assertTrue(!content.isRefreshing)
    }

}
