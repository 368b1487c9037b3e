/*
 * A single function object handles three fragment callbacks, chosen by kind. Kind 0 builds
 * ChangeLoansPriorityViewModel from the fragment args and the component's dependency providers,
 * and kind 1 calls into the fragment's NavController. Any other kind applies a tap on a custom row
 * by changing the checked flags of items already in the view model's initial state. Because the
 * flags are ObservableBoolean, the bound rows update without a new list being submitted.
 */
package app.loans

import app.provider.StrategyLazyHolder
import theme.StringResources
import androidx.navigation.c
import androidx.navigation.fragment.findNavController
import app.ui.common.requireValue
import com.pritatec.loans.ui.priority.ChangeLoansPriorityFragment
import com.pritatec.loans.ui.priority.ChangeLoansPriorityFragmentArgs

class PriorityFragmentHandler(
    val fragment: ChangeLoansPriorityFragment,
    val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val args = (p1 as ChangeLoansPriorityFragmentArgs).args
                val component = fragment.getComponent() as ChangeLoansPriorityComponent
                val dependencies = component.dependencies
                return ChangeLoansPriorityViewModel(
                    dependencies.dataChangesProvider.get() as StrategyLazyHolder,
                    dependencies.stringsProvider.get() as StringResources,
                    args,
                )
            }

            1 -> {
                fragment.findNavController().c()
                return Unit
            }

            else -> {
                // p1 must be a CustomPriorityItem, which the custom row click listeners supply
                // from the row's bound state.
                val selectedItem = p1 as CustomPriorityItem
                // Single selection: each custom item is checked only if its priority matches the
                // tapped one; PritatecPriorityItem entries are left alone.
                for (item in requireValue(fragment.viewModel.initialState.items)) {
                    if (item is CustomPriorityItem) {
                        item.checked.set(selectedItem.priority == item.priority)
                    }
                }
                return Unit
            }
        }
    }
}
