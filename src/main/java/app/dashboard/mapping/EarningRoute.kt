/*
 * Route value that carries invest arguments; equality, hash code and string form all derive from
 * withdrawArgs alone, so two instances with equal args are interchangeable as keys.
 */
package app.dashboard.mapping

import app.keyevent.InvestComposablesKt
import com.product.invest.ui.ProductInvestArgs

internal class EarningRoute(
    val withdrawArgs: ProductInvestArgs
) : InvestComposablesKt() {

    override fun equals(other: Any?) = this === other || (other is EarningRoute
            && withdrawArgs == other.withdrawArgs)

    override fun hashCode(): Int {
        return withdrawArgs.hashCode()
    }

    override fun toString() = "Earning(withdrawArgs=$withdrawArgs)"
}
