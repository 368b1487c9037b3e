/*
 * Turns strategy data into display values for the portfolios screen. It builds overview navigation
 * args with a formatted invested amount and a fallback name, and it builds numbered list titles
 * that get a market filter prefix for custom strategies.
 */
package app.strategy.nav

import config.AppConfig
import app.pritatec.support.CurrencyFormatter
import app.resources.AppStringResources
import theme.StringResources
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.data.invest.model.StrategyDO
import com.pritatec.data.invest.model.nameRes
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewArgs
import com.pritatec.loans.R

class StrategyOverviewMapper(
    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources,
    val appConfig: AppConfig
) : ManagePortfoliosMapper {

    /**
     * When the strategy has no name, the type's string resource is used instead; strings must be
     * an AppStringResources or the cast throws.
     */
    fun createOverviewArgs(
        sdo: StrategyDO,
        config: StrategyConfig,
        currency: Currency,
        list: List<AccountDO>
    ) = StrategyOverviewArgs(
        currencyFormatter.formatCurrencyAmount(sdo.totalInvestedAmount),
        sdo.id,
        sdo.status,
        config,
        currency,
        sdo.name ?: (strings as AppStringResources).getString(sdo.type.nameRes),
        sdo.type,
        list
    )

    fun getStrategyTitle(
        type: StrategyDO.Type,
        ordinal: Int
    ): String {
        // The ordinal is zero-based, so ordinal 0 fills the title template with 1.
        val name = (strings as AppStringResources).getString(R.string.strategylist_item_title).format(ordinal + 1)
        return when (type) {
            // Only the two custom types get a filter label, joined to the title with a middle dot;
            // every other type returns the numbered title alone.
            StrategyDO.Type.CUSTOM_SECONDARY -> "${(strings as AppStringResources).getString(R.string.all_portfolios_secondary_filter)} · $name"
            StrategyDO.Type.CUSTOM_PRIMARY -> "${(strings as AppStringResources).getString(R.string.all_portfolios_primary_filter)} · $name"
            else -> name
        }
    }

}
