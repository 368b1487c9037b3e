/*
 * Checks that the advanced lender filter shows Apply only while the edited state differs from the
 * stored one. A lender item whose stored filter is empty opens the view model. The test then edits
 * the upper bound of the single range row and reads applyVisible after each edit. Trampoline
 * schedulers make the view model react synchronously.
 */
package app.filter.binding

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.databinding.fields.NonNullObservableField
import app.invest.lendercompanies.AdvancedLenderFilter
import app.invest.lendercompanies.LenderItem
import app.scheduler.SchedulerProvider
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.invest.model.LCStatus
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.data.invest.model.PritatecRiskScoreDO
import com.pritatec.data.invest.model.PritatecRiskSubScoreDO
import com.pritatec.data.invest.model.PritatecScore
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.filter.advanced.LCAdvancedFilterArgs
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ResourceStringProvider

@RunWith(RobolectricTestRunner::class)
class LCAdvancedFilterViewModelTest {

    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler(): Scheduler = Schedulers.trampoline()
        override fun mainThreadScheduler(): Scheduler = Schedulers.trampoline()
    }

    @Test
    fun editingARangeBoundShowsApplyAndUndoingItHidesIt() {
        // The id "lc-1" matches the stored filter's id, so that filter belongs to this lender.
        val lender = LenderCompanyDO(
            "lc-1", "Lender", CountryModel("EE", "EE"), emptyList(), emptyList(), emptyList(),
            PritatecRiskScoreDO(PritatecScore.TWO, PritatecRiskSubScoreDO("a", "b", "c", "d")),
            false, false, LCStatus.ACTIVE, emptyList(), 0.0
        )
        // All lists are empty, meaning no saved selections; the fresh state therefore equals it
        // and Apply starts hidden.
        val stored = AdvancedLenderFilter("lc-1", emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
        // With no primary filter options, the APR range is the only RangeFilter row, which
        // single() relies on.
        val primary = PrimaryFiltersDO(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
        // claimsAvailable gives the detailed list, which holds the APR range row
        val lc = LenderItem(lender, ObservableBoolean(true), ObservableInt(0), NonNullObservableField(stored), stored, false, true, false)
        // The creation model is wrapped in an observable field, as the args type takes it.
        val args = LCAdvancedFilterArgs(lc, primary, emptyList(), NonNullObservableField(DradaNorCreationModel(claimsAvailable = true)))
        // ResourceStringProvider reads the application's real string resources for the row labels.
        val viewModel = LCAdvancedFilterViewModel(AdvancedFilterMapper(ResourceStringProvider(RuntimeEnvironment.getApplication())), schedulers, args)
        assertFalse(viewModel.state.applyVisible.get())

        // single() throws if the list holds no range row or more than one.
        val apr = viewModel.state.items.filterIsInstance<RangeFilter>().single().range
        // An upper bound of "12" differs from the stored empty filter, so Apply appears.
        apr.to.set("12")
        assertTrue(viewModel.state.applyVisible.get())

        // The text "NaN" counts as no bound, so the state matches the stored filter again and
        // Apply hides.
        apr.to.set(Double.NaN.toString())
        assertFalse(viewModel.state.applyVisible.get())
    }
}
