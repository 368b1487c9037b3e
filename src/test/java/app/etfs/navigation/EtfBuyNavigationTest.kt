package app.etfs.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NoOpNavigator
import app.R
import app.etfs.dashboard.ActionEtfsDashboardToLanviLio
import com.pritatec.data.common.model.Currency
import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.ui.invest.buy.LanviLioArgs
import com.pritatec.etfs.ui.invest.buy.LanviLioToConfirmationAction
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationArgs
import com.pritatec.product.config.EtfConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Buying ETFs from the Overview tab: its graph leads from the ETF entry through the dashboard and
 * the buy screen to the buy confirmation, by the actions the screens' own directions name.
 */
@RunWith(RobolectricTestRunner::class)
class EtfBuyNavigationTest {

    @Test
    fun overviewGraphLeadsFromEtfEntryToBuyConfirmation() {
        val controller = NavHostController(RuntimeEnvironment.getApplication()).apply {
            // The graph's screens as plain destinations: the test follows the graph, not the fragments.
            val screens = NoOpNavigator()
            navigatorProvider.addNavigator(screens)
            navigatorProvider.addNavigator("fragment", screens)
            navigatorProvider.addNavigator("dialog", screens)
            setGraph(R.xml.main_nav_overview)
        }
        val config = EtfConfig(true, false, 2, Currency(10.0, "EUR"))
        val confirmation = LanviLioConfirmationArgs("portfolio-1", Currency(100.0, "EUR"), BuyActions.Smart)

        controller.navigate(R.id.action_overviewFragment_to_etfsMainFragment)
        controller.navigate(EtfsMainToDashboardAction(EtfsDashboardArgs("account-1", config)))
        controller.navigate(ActionEtfsDashboardToLanviLio(LanviLioArgs("account-1", "portfolio-1", config, Currency(500.0, "EUR"))))
        controller.navigate(LanviLioToConfirmationAction(confirmation))

        assertEquals(
            listOf(R.id.overviewFragment, R.id.etfsMainFragment, R.id.etfsDashboardFragment, R.id.lanviLioFragment, R.id.lanviLioConfirmationFragment),
            controller.currentBackStack.value.map { it.destination.id }.filter { it != R.id.main_nav_overview },
        )
        assertEquals(confirmation, controller.currentBackStackEntry!!.arguments!!.getParcelable<LanviLioConfirmationArgs>("args"))
    }
}
