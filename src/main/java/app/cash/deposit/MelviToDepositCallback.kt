/*
 * Runs one of five deposit-screen actions through a single function object, choosing the branch by
 * the index fixed at construction. Each branch casts the incoming value to its own type
 * (navigation args, an error text, an amount text, an info model or a currency), so a value of the
 * wrong type throws ClassCastException. Branch 2 passes submitAmount a new instance with index 4,
 * so whatever submitAmount hands back must be a Currency and continues into the confirmation
 * navigation.
 */
package app.cash.deposit

import com.pritatec.cash.ui.deposit.MelviToDepositFragment
import com.pritatec.cash.ui.deposit.MelviToDepositFragmentArgs
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationArgs
import com.pritatec.data.common.model.Currency
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateSafely as navigateSafe
import common.UiHelpers.showPopup
import app.compose.ProductInvestNavigator
import ui.info.InfoModel
import app.popup.PopupButton

// The index selects which of the fragment's callbacks this instance runs.
internal class MelviToDepositCallback(
    private val fragment: MelviToDepositFragment,
    private val index: Int,
) : Function1<Any?, Any?> {

    /**
     * Index 0 returns whatever openProductInvest returns and every other branch returns Unit; any
     * index outside 0 to 3, not only 4, takes the currency branch.
     */
    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                val args = value as MelviToDepositFragmentArgs
                (fragment.vmFactory as ProductInvestNavigator).openProductInvest(args.args)
            }

            1 -> {
                // The cast only checks the type. The text itself never reaches clearError.
                value as String
                fragment.viewModel.clearError()
                Unit
            }

            2 -> {
                val input = value as String
                fragment.viewModel.submitAmount(input) { MelviToDepositCallback(fragment, 4)(it) }
                Unit
            }

            3 -> {
                val info = value as InfoModel
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the popup is asked for.
                val context = fragment.requireActivity()
                val title = info.title
                val message = info.message
                val buttonText = context.getString(2132018972)
                showPopup(
                    context,
                    title,
                    message,
                    PopupButton(
                        buttonText,
                        com.google.android.gms.internal.mlkit_vision_common.a_2.e(buttonText, "getString(...)")
                    ),
                    null,
                    true,
                    null,
                    false,
                )
                Unit
            }

            else -> {
                val currency = value as Currency
                // If the amount is a fractional number, toInt drops the fraction, so 12.75 reaches
                // the confirmation args as 12.
                val args = MelviToDepositConfirmationArgs(currency.amount.toInt(), currency.currency)
                val navController = fragment.findNavController()
                val action = ActionMelviToDepositToConfirmation(args)
                navigateSafe(navController, action)
                Unit
            }
        }
    }
}
