/*
 * Checks the score filter's counter. The view model reads the chosen scores from the config inside
 * EvlaRexArgs and shows "<chosen> / 11" in state.itemsCounter. Both schedulers are trampolines, so
 * every update runs synchronously on the test thread before the next assertion.
 */
package app.evlarex.ui

import app.databinding.fields.NonNullObservableField
import app.scheduler.SchedulerProvider
import app.wiring.EvlaRexConfig
import com.pritatec.data.invest.model.PritatecScore
import com.pritatec.invest.strategy.ui.automated.filter.list.EvlaRexArgs
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {

    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler(): Scheduler = Schedulers.trampoline()
        override fun mainThreadScheduler(): Scheduler = Schedulers.trampoline()
    }

    @Test
    fun theScoreSheetCountsTheChosenScoresWhenItOpensAndOnEachChange() {
        // Two scores are chosen and the other four sets are empty, so the sheet opens with "2 /
        // 11".
        val config = EvlaRexConfig(setOf(PritatecScore.TWO, PritatecScore.FIVE), emptySet(), emptySet(), emptySet(), emptySet())
        val viewModel = FilterViewModel(schedulers, EvlaRexArgs(NonNullObservableField(config)))
        // Subscribed before the change so the emission it causes is recorded.
        val warnings = viewModel.state.atLeastOneTrigger.test()
        assertEquals("2 / 11", viewModel.state.itemsCounter.get())

        // a later score's change counts as the first one's does
        viewModel.state.sevenSelected.set(true)
        // Selecting seven adds one to the two chosen at start: 2 + 1 = 3.
        assertEquals("3 / 11", viewModel.state.itemsCounter.get())
        // The change produced exactly one warning emission, false.
        assertEquals(listOf<Any?>(false), warnings.values())
    }
}
