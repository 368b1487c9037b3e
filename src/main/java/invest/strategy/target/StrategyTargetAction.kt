/*
 * Serves the change-target fragment as one function type: the action number fixed at construction
 * picks the branch, and each branch casts its argument to the type it expects, so a mismatched
 * value throws ClassCastException. Only action 0 returns a useful value, the view model, while the
 * other branches return Unit.
 */
package invest.strategy.target

import app.popup.PopupButton
import popup.showPopup
import androidx.databinding.DataBindingUtil
import app.databinding.StrategyChangeTargetBinding
import invest.strategy.target.ChangeTargetDependenciesImpl as StrategyTargetViewModelFactory
import androidx.navigation.fragment.findNavController
import com.pritatec.data.common.model.ErrorDO
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragmentArgs

class StrategyTargetAction(
    val fragment: StrategyChangeTargetFragment,
    val action: Int,
) : (Any?) -> Any {

    // 0: builds the view model from the fragment args, 1: closes the screen, else: shows an error popup
    override fun invoke(value: Any?): Any = when (action) {
        0 -> {
            // The nested args object carries the portfolio id, portfolio, config and
            // notifications, and they are passed to create in that order.
            val args = value as StrategyChangeTargetFragmentArgs
            (fragment.vmFactory as StrategyTargetViewModelFactory).create(
                args.args.portfolioId,
                args.args.portfolio,
                args.args.config,
                args.args.notifications,
            )
        }
        1 -> {
            findNavController(fragment).navigateUp()
            Unit
        }
        else -> {
            val error = value as ErrorDO
            // The binding lookup may return null, and the safe calls then skip hiding the
            // keyboard.
            DataBindingUtil.getBinding<StrategyChangeTargetBinding>(fragment.requireView())?.amountInput?.hideKeyboard()
            // A null error title falls back to a string resource, and the button's lambda does
            // nothing of its own.
            showPopup(
                fragment.requireContext(),
                error.title ?: fragment.getString(2132018959),
                error.message,
                PopupButton(fragment.getString(2132018972)) {},
            )
            Unit
        }
    }
}
