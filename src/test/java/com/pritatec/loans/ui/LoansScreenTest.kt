package com.pritatec.loans.ui

import account.portfolio.DividerItem
import account.portfolio.StatsClicks
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.analytics.CompositeAnalytics
import app.account.analytics.ReturnsAnalytics
import app.account.distribution.ChartClicks
import app.account.distribution.LoadingState
import app.common.LoansUiHelpers
import app.portfolio.api2.PortfolioRepository
import app.pritatec.support.CurrencyFormatter
import app.session.LoggedInBackend
import app.strategy.api.StrategyApi
import app.strategy.api.StrategyApiClient
import com.pritatec.data.common.model.Currency
import java.text.NumberFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retry.RetryDelay
import server.call

/**
 * The loans tab: LoansViewModel loads the account's loans portfolio from the backend stand-in (through the
 * repository LoansScreenInjector builds) and the screen shows its total and invested amounts.
 */
@RunWith(RobolectricTestRunner::class)
class LoansScreenTest {
    private val backend = LoggedInBackend("loans-screen-test")

    @After
    fun stop() = backend.server.stop()

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun theLoansSummaryOfTheAccountIsShown() {
        val token = backend.signIn("loans@example.com", 500.0)
        val accountId = backend.accountId(token)
        backend.server.call("POST", "v1/strategies/pritatec", mapOf("accountId" to accountId, "targetAmount" to 300.0), token)
        val formatter = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
        val repository = PortfolioRepository(StrategyApiClient(backend.retrofit.create(StrategyApi::class.java), backend.requests), backend.session)
        val viewModel = LoansViewModel(backend.schedulers, repository, LoansFormatterHolder(formatter), RetryDelay(), accountId)
        val analytics = CompositeAnalytics(backend.analytics, { }, ReturnsAnalytics(backend.analytics))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val state = viewModel.stateView.collectAsState().value
            LoansUiHelpers.loansScreen(state, {}, analytics, {}, {}, {}, DividerItem.INSTANCE, StatsClicks({}, {}, {}),
                LoadingState, ChartClicks({}, {}), viewModel.reloadRelay, currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val texts = root.all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

        // Total (invested and earned, nothing earned yet) and invested: 300 each, with their labels.
        val amount = formatter.formatCurrencyAmount(Currency(300.0, "EUR"))
        assertTrue(texts.toString(), viewModel.stateView.value is LoansContent)
        assertEquals(texts.toString(), 2, texts.count { it == amount })
        assertTrue(texts.toString(), texts.contains(activity.getString(com.finance.investing.pritatec.R.string.loans_invested)))
    }
}
