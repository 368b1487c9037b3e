/*
 * Navigation route holding not-enough-funds arguments; equality and hash code depend only on args,
 * so two routes with equal args compare equal.
 */
package app.dashboard.mapping

import navigation.Route
import com.product.invest.ui.funds.NotEnoughFundsArgs

class AddFundsRoute(
    val args: NotEnoughFundsArgs
) : Route() {

    override fun equals(other: Any?) = this === other || (other is AddFundsRoute
            && args == other.args)

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString() = "AddFunds(args=$args)"
}
