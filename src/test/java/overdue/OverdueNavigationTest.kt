package overdue

import androidx.navigation.NavHostController
import androidx.navigation.NoOpNavigator
import app.R
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.common.model.Currency
import com.pritatec.data.model.OverdueCaseDO
import com.pritatec.data.model.OverdueTableDO
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseArgs
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseToCaseUpdatesAction
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesArgs
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Following an overdue loan from the Overview tab: the loans screen opens the overdue screen, which
 * opens one lender's case, which opens that case's updates, by the directions the screens build.
 */
@RunWith(RobolectricTestRunner::class)
class OverdueNavigationTest {

    @Test
    fun overviewGraphLeadsFromOverdueLoansToACaseAndItsUpdates() {
        val controller = NavHostController(RuntimeEnvironment.getApplication()).apply {
            val screens = NoOpNavigator()
            navigatorProvider.addNavigator(screens)
            navigatorProvider.addNavigator("fragment", screens)
            navigatorProvider.addNavigator("dialog", screens)
            setGraph(R.xml.main_nav_overview)
        }
        val eur = Currency(0.0, "EUR")
        val case = OverdueTableDO.Case("lc-1", eur, eur, eur, 0.0, "Group", "Lender", CountryModel("Latvia", "LV"), null)
        val updates = CaseUpdatesArgs(CaseUpdatesUiState("Lender", "In recovery", null, emptyList()))

        controller.navigate(R.id.action_overviewFragment_to_loansFragment)
        controller.navigate(R.id.action_loansFragment_to_overdueFragment)
        controller.navigate(OverdueToOverdueCaseDirections(OverdueCaseArgs("lc-1", case, OverdueCaseDO.Company("lc-1", null, null, null, null), "Group", "Lender")))
        controller.navigate(OverdueCaseToCaseUpdatesAction(updates))

        assertEquals(
            listOf(R.id.overviewFragment, R.id.loansFragment, R.id.overdueFragment, R.id.overdueCaseFragment, R.id.caseUpdatesScreen),
            controller.currentBackStack.value.map { it.destination.id }.filter { it != R.id.main_nav_overview },
        )
        assertEquals(updates, controller.currentBackStackEntry!!.arguments!!.getSerializable("args"))
    }
}
