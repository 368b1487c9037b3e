/*
 * Runs one of two actions on the ETF sell fragment, chosen by `kind`. Kind 0 dismisses it, and
 * every other kind opens the dynamic rebalancing bottom sheet in its child fragment manager with
 * the currently selected option.
 */
package jalnevo

import android.os.Bundle
import com.pritatec.etfs.ui.invest.buy.DynamicRebalancingBottomSheetFragment
import com.pritatec.etfs.ui.invest.buy.BuyActions as DynamicRebalancingOption
import com.pritatec.etfs.ui.invest.sell.JalneVoFragment

class JalneVoActions(
    val fragment: JalneVoFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> this.fragment.dismiss()
            else -> run {
                // Throws if no option is selected or the value is of another type.
                val selectedOption = this.fragment.selectedOption.value as DynamicRebalancingOption
                val newInstance = DynamicRebalancingBottomSheetFragment()
                val bundle = Bundle()
                bundle.putSerializable("arg_selected_option", selectedOption)
                newInstance.setArguments(bundle)
                newInstance.show(this.fragment.getChildFragmentManager(), "DynamicRebalancingBottomSheetFragment")
            }
        }
    }
}
