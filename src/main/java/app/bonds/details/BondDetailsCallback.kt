/*
 * Runs one of three navigation steps for the bond details fragment, chosen by the action code
 * given at construction, and always returns Unit.
 */
package app.bonds.details

import androidx.navigation.fragment.findNavController
import app.ui.common.navigateTo
import com.pritatec.bonds.ui.invest.details.BondDetailsFragment
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeArgs

/**
 * Action 0 leaves the screen (the toolbar's navigation click), 1 opens LEI code entry, and any other code opens add funds.
 */
class BondDetailsCallback(
    @JvmField val fragment: BondDetailsFragment,
    @JvmField val action: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                fragment.navigateBack()
                return Unit
            }
            1 -> {
                val navController = fragment.findNavController()
                val args = EnterLeiCodeArgs(2)
                val directions = BondDetailsToEnterLeiCodeDirections(args)
                navController.navigateTo(directions)
                return Unit
            }
            else -> {
                // This branch navigates by a raw action id instead of a generated directions
                // object. BondDetailsAction's not-enough-funds dialog reaches it by passing code
                // 2.
                fragment.findNavController().navigate(R.id.action_bond_details_to_add_funds)
                return Unit
            }
        }
    }
}
