/*
 * Reacts to an argument by index. Index 0 navigates to confirmation with the argument as a
 * WithdrawTransactionDO. Every other index ignores the argument and shakes the amount input.
 */
package app.currency.input

import app.binding2.WithdrawBinding
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateSafely
import com.pritatec.money.network.model.WithdrawTransactionDO
import com.pritatec.money.ui.withdraw.WithdrawFragment

class WithdrawFragmentHandler(
    val fragment: WithdrawFragment, val index: Int ) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.index) {
            // An argument of any other type throws ClassCastException here, before navigation.
            0 -> (p1 as WithdrawTransactionDO).let {
               fragment.findNavController().navigateSafely(WithdrawToConfirmationArgs(it))
            }
            else -> (fragment.getBinding() as WithdrawBinding).amountInput.shakeWithVibration()
        }
        // The result is always Unit, whichever branch ran.
        return Unit
    }
}
