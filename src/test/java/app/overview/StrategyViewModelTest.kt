package app.overview

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.session.LoggedInBackend
import app.strategies.api.StrategyApi
import app.strategies.api.StrategyApiHolder
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs
import com.pritatec.loans.ui.never.NeverInvestedContent
import config.AppConfig
import data.portfolio.PortfolioRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retry.RetryDelay
import theme.ResourceStringProvider

/**
 * The never-invested loans screen loads the user from the backend stand-in and shows, from the
 * user's suitability, which loans products (automated, manual) can be invested in; the manual
 * card's button opens the manual investing page.
 */
@RunWith(RobolectricTestRunner::class)
class StrategyViewModelTest {
    private val backend = LoggedInBackend("never-invested-test")
    private val context = backend.context

    @After
    fun stop() = backend.server.stop()

    private val strings = ResourceStringProvider(context)
    private val ioTasks = backend.ioTasks
    private val schedulers = backend.queuedSchedulers

    @Test
    fun aNewUserMayInvestManuallyOnlyAndItsCardOpensThePage() {
        backend.signIn("bo@example.com", 50.0)
        val viewModel = StrategyViewModel(
            schedulers,
            backend.users(),
            PortfolioRepository(StrategyApiHolder(backend.retrofit.create(StrategyApi::class.java), backend.requests), backend.session, backend.errorMapper()),
            SuitabilityStateMapper(strings, AppConfig(strings)),
            RetryDelay(),
            LoansNeverInvestedArgs("acc-1"),
        )
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value !is Content && System.currentTimeMillis() < deadline) {
            ioTasks.triggerActions()
            Thread.sleep(20)
        }
        val content = viewModel.state.value as Content

        assertNull(content.pritatecStrategy)
        // The stand-in answers the strategy flags with an explicit false before the survey: the
        // assessment counts as done, automated investing is not suitable and manual opens.
        assertEquals(NoneState.INSTANCE, content.dradaNor)
        assertEquals("%s of acc-1", (content.manual as ManualSuitable).args.url)

        val opened = viewModel.customTabRequests.test()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            NeverInvestedContent(null, viewModel.moreDetailsWebArgs, viewModel::onProductSelected, viewModel::onRealEstateSelected, {}, content)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        assertEquals(null, root.all().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "Automated investing" })
        root.all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "Manual investing" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        opened.assertValue((content.manual as ManualSuitable).args)
    }
}
