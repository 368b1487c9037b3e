/*
 * Supplies either a currency formatter or the DistributionMapper object, chosen by kind; the
 * static createCurrencyFormatter also serves callers needing a formatter without get().
 */
package app.factory

import app.chart.DistributionMapper
import app.pritatec.support.CurrencyFormatter
import di.providers.ScopedSupplier
import support.util.SupportUtils
import java.text.NumberFormat
import java.util.Locale

class CurrencyFormatProvider(
    @JvmField val context: SupportUtils,
    val kind: Int,
) : ScopedSupplier {

    /**
     * kind 0 yields a currency formatter. Any other value yields the DistributionMapper.
     */
    override fun get(): Any = when (kind) {
        0 -> createCurrencyFormatter(context)
        else -> DistributionMapper
    }

    companion object {
        /**
         * The default locale is read on each call, so a later locale change affects only
         * formatters created afterwards.
         */
        @JvmStatic
        fun createCurrencyFormatter(context: SupportUtils): CurrencyFormatter =
            CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.getDefault()))
    }
}
