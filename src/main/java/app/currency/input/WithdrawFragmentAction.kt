/*
 * Selects behaviour by index when invoked: index 0 returns the fragment's view model, and every
 * other index shows a generic try-again-later message and returns Unit.
 */
package app.currency.input

import com.pritatec.money.R
import com.pritatec.money.ui.withdraw.WithdrawFragment
import messages.showMessage

class WithdrawFragmentAction(
    val fragment: WithdrawFragment, val index: Int ) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.index) {
            0 -> fragment.viewModel
            else -> {
                fragment.requireContext().showMessage(
                    fragment.getString(R.string.common_something_went_wrong_try_again_later))
                Unit
            }
        }
    }
}
