package depositoptions

import com.pritatec.money.ui.deposit.card.DepositCardArgs
import com.pritatec.money.ui.deposit.manual.DepositManualArgs
import com.pritatec.money.ui.deposit.plaid.PlaidLandingArgs

/** A deposit method picked on the deposit screen, with the arguments of the screen that takes the deposit. */
sealed interface DepositOption

data class ManualDepositOption(val args: DepositManualArgs) : DepositOption

data class PlaidDepositOption(val args: PlaidLandingArgs) : DepositOption

data class CardDepositOption(val args: DepositCardArgs) : DepositOption
