package depositoptions

import com.pritatec.data.common.model.Currency
import com.pritatec.money.network.model.DepositMethod
import com.pritatec.money.network.model.DepositMethodType
import com.pritatec.money.ui.deposit.card.DepositCardArgs
import com.pritatec.money.ui.deposit.manual.DepositManualArgs
import com.pritatec.money.ui.deposit.plaid.PlaidLandingArgs

/**
 * A deposit method the user picked on the deposit screen, with the arguments of the screen it opens
 * (`SuitabilityGroupCallback` kind 14 navigates to it).
 */
sealed class DepositOption {

    companion object {
        /**
         * The option for [method] with the typed [amount] in [currency], or null when the amount is not a number
         * (`ActionFunction` kind 4 of the other screen version): manual bank transfer never reads the amount.
         */
        @JvmStatic
        fun of(method: DepositMethod, amount: String, currency: String): DepositOption? {
            if (method.id == DepositMethodType.MANUAL_BANK_TRANSFER) {
                return ManualDepositOption(DepositManualArgs(currency))
            }
            val value = amount.toDoubleOrNull() ?: return null
            return when (method.id) {
                DepositMethodType.PLAID -> PlaidDepositOption(PlaidLandingArgs(Currency(value, currency)))
                else -> CardDepositOption(DepositCardArgs(Currency(value, currency)))
            }
        }
    }
}

class ManualDepositOption(val args: DepositManualArgs) : DepositOption()

class PlaidDepositOption(val args: PlaidLandingArgs) : DepositOption()

class CardDepositOption(val args: DepositCardArgs) : DepositOption()
