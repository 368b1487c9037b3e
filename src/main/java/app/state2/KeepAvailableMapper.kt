/*
 * Turns one input into a result, with the branch chosen by ordinal. Ordinal 0 builds a
 * KeepAvailableViewModel from the navigation args and the fragment's factory dependencies. Ordinal
 * 1 calls c() on the fragment's NavController. Any other ordinal shows the keyboard on the
 * binding's currency input. A value or factory of the wrong type ends in a ClassCastException.
 */
package app.state2

import keepavailable.KeepAvailableNavigation as KeepAvailableViewModelFactory
import delay.InputDelay
import androidx.navigation.fragment.findNavController
import app.ui.keepavailable.FragmentKeepAvailableBinding
import com.pritatec.money.keep.available.ui.KeepAvailableFragment
import com.pritatec.money.keep.available.ui.KeepAvailableFragmentArgs
import androidx.navigation.c

/**
 * The same fragment and ordinal are kept for every call, so each instance always takes one branch.
 */
class KeepAvailableMapper(val fragment: KeepAvailableFragment, val ordinal: Int) :
    Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (ordinal) {
            // Builds the view model from the navigation arguments.
            0 -> {
                // Only branch 0 reads value, and it must be KeepAvailableFragmentArgs.
                val args = value as KeepAvailableFragmentArgs
                val factory = fragment.vmFactory as KeepAvailableViewModelFactory
                val preSelectedAmount = args.args.preSelectedAmount
                val accountId = args.args.accountId
                val providers = factory.dependencies
                // Every get() call runs when the view model is built, and each view model gets a
                // fresh InputDelay.
                KeepAvailableViewModel(
                    providers.schedulersProvider.get(),
                    providers.repositoryProvider.get(),
                    providers.inputCurrencyUseCaseProvider.get(),
                    providers.dataChangesPublisherProvider.get(),
                    preSelectedAmount,
                    accountId,
                    providers.currencyFormatterProvider.get(),
                    InputDelay(),
                )
            }
            1 -> {
                fragment.findNavController().c()
                // Unit is returned because the function's return type is non-null Any.
                Unit
            }
            else -> {
                (fragment.binding as FragmentKeepAvailableBinding).currencyInput.showKeyboard()
                Unit
            }
        }
    }
}
