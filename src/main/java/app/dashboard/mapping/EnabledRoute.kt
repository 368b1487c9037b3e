/*
 * Navigation route carrying invest arguments; equals and hashCode use only args, so equal
 * arguments make two separately built routes compare equal.
 */
package app.dashboard.mapping

import navigation.Route
import com.product.invest.ui.ProductInvestArgs

internal class EnabledRoute(
    val args: ProductInvestArgs
) : Route() {

    override fun equals(other: Any?) = this === other || (other is EnabledRoute
            && args == other.args)

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString() = "Enabled(args=$args)"
}
