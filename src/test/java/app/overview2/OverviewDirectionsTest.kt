package app.overview2

import androidx.navigation.NavDirections
import com.pritatec.R
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverviewDirectionsTest {

    @Test
    fun loansNeverInvestedActionCarriesTheAccountToItsScreen() {
        val action = OverviewToLoansNeverInvestedAction(LoansNeverInvestedArgs("acc-1"))

        assertEquals(R.id.action_overviewFragment_to_loansNeverInvestedFragment, action.actionId)
        @Suppress("DEPRECATION")
        assertEquals(LoansNeverInvestedArgs("acc-1"), (action as NavDirections).arguments.getParcelable<LoansNeverInvestedArgs>("args"))
        // Two actions are the same navigation only for the same account.
        assertEquals(action, OverviewToLoansNeverInvestedAction(LoansNeverInvestedArgs("acc-1")))
        assertNotEquals(action, OverviewToLoansNeverInvestedAction(LoansNeverInvestedArgs("acc-2")))
    }
}
