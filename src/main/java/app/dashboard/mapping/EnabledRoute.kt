package app.dashboard.mapping

import app.work.WorkUtils
import com.product.invest.ui.ProductInvestArgs

class EnabledRoute(
    val args: ProductInvestArgs
) : WorkUtils() {

    /**
     * Equality and hash follow args only, keeping the two consistent.
     */
    override fun equals(other: Any?) = this === other || (other is EnabledRoute
            && args == other.args)

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString() = "Enabled(args=$args)"
}
