/*
 * Builds the starting list for the loan priority screen from the navigation args. It adds one
 * read-only row for each Pritatec strategy present, then one checkable custom row for each
 * possible index, and wraps them in a PriorityState whose done trigger is the events subject. The
 * list is built once in init. Later taps change the custom rows' checked flags in place instead of
 * replacing the list.
 */
package app.loans

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.provider.StrategyLazyHolder
import theme.ResourceStringProvider
import theme.StringResources
import app.ui.base.BaseViewModel
import com.pritatec.data.invest.model.StrategyDO
import com.pritatec.loans.ui.priority.ChangeLoansPriorityArgs
import io.reactivex.rxjava3.subjects.PublishSubject

class ChangeLoansPriorityViewModel(
    val dataChanges: StrategyLazyHolder,
    strings: StringResources,
    val args: ChangeLoansPriorityArgs,
) : BaseViewModel() {

    /**
     * Passed to PriorityState as doneTrigger. A PublishSubject delivers a value only to observers
     * that are subscribed when it is emitted.
     */
    val events: PublishSubject<Unit> = PublishSubject.create()

    val initialState: PriorityState

    init {
        val pritatecStrategies = args.pritatecStrategies
        val possibleIndexes = args.possibleIndexes
        val position = args.position
        val pritatecItems = ArrayList<PriorityItem>()
        if (pritatecStrategies.contains(StrategyDO.Type.CONSERVATIVE)) {
            // Conservative comes first whenever it is present, so its priority is fixed at 1.
            pritatecItems.add(PritatecPriorityItem(1, (strings as ResourceStringProvider).getString2(R.string.strategy_conservative_title_short)))
        }
        if (pritatecStrategies.contains(StrategyDO.Type.DIVERSIFIED)) {
            // size + 1 numbers the strategies from 1 without gaps. For example, with only
            // DIVERSIFIED and HIGH_YIELD present they get priorities 1 and 2.
            pritatecItems.add(PritatecPriorityItem(pritatecItems.size + 1, (strings as ResourceStringProvider).getString2(R.string.strategy_diversified_title_short)))
        }
        if (pritatecStrategies.contains(StrategyDO.Type.HIGH_YIELD)) {
            pritatecItems.add(PritatecPriorityItem(pritatecItems.size + 1, (strings as ResourceStringProvider).getString2(R.string.strategy_high_yield_title_short)))
        }
        // Custom slots follow the Pritatec strategies; the one at the current position starts checked
        val customItems = possibleIndexes.mapIndexed { index, _ ->
            CustomPriorityItem(
                pritatecItems.size + index + 1,
                ObservableBoolean(pritatecItems.size + index == position),
                possibleIndexes.lastIndex != index,
            )
        }
        // Pritatec rows always come before custom rows in the combined list.
        initialState = PriorityState(ObservableField(pritatecItems + customItems), events)
    }
}
