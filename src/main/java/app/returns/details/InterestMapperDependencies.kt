package app.returns.details

import app.pritatec.support.CurrencyFormatter
import app.switcher.PercentItem
import app.ui.model.CurrencyFormatterHolder
import com.pritatec.data.account.model.distribution.type.ProfitDistributionDO
import com.pritatec.data.account.model.distribution.type.ProfitTypeDistributionDO
import com.pritatec.data.account.model.distribution.type.info
import com.pritatec.data.account.model.distribution.type.maxAmount
import com.pritatec.data.account.model.distribution.type.totalAmount
import com.pritatec.data.model.InvestmentsDetailsType
import com.pritatec.data.model.progressDrawable
import theme.StringResources

/**
 * Groups the formatters and strings that mapper.map uses in the view model.
 */
class InterestMapperDependencies(
    val currencyFormatter: CurrencyFormatter,
    val textFieldPercentMapper: CurrencyFormatterHolder,
    val strings: StringResources
)
{
    /**
     * The rows of the returns details (as app.dispatch2.ActionDispatcher kind 9 builds them): one
     * row per profit type in sortId order, the received interest as an expandable row of its
     * lending companies (each with its share of the total, the largest as a full bar), then the
     * total profit row in bold.
     */
    fun map(distribution: ProfitTypeDistributionDO, expanded: Boolean = false): List<DetailsItem> =
        distribution.profitDistribution.sortedBy { it.sortId }.map { item ->
            if (item.id == ProfitDistributionDO.INTEREST) {
                val total = item.distribution.totalAmount
                val max = item.distribution.maxAmount
                InterestItem(item.name, currencyFormatter.formatCurrencyAmount(item.amount), expanded && item.distribution.isNotEmpty(),
                    item.distribution.map { child ->
                        val amount = child.amount.amount
                        // A zero total gives 0 percent rather than a division by zero.
                        val percent = if (total == 0.0) 0.0 else amount / total * 100
                        PercentItem(child.name,
                            textFieldPercentMapper.currencyFormatter.formatCurrencyAmount(child.amount) + " (" + CurrencyFormatter.formatPercent(percent) + ")",
                            percent, if (amount == max || max == 0.0) 100 else (100 * amount / max).toInt(),
                            InvestmentsDetailsType.LENDING_COMPANIES.progressDrawable())
                    }, false, item.info(strings), false)
            } else {
                TextFieldAmountItem(item.name, currencyFormatter.formatCurrencyAmount(item.amount), false, false, item.info(strings))
            }
        } + TextFieldAmountItem(strings.getString(2132018329), currencyFormatter.formatCurrencyAmount(distribution.totalProfit), true)
}
