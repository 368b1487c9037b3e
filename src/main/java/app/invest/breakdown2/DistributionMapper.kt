/*
 * Turns a portfolio distribution into a header row and bar rows for one details screen. chooseItem
 * and chooseSubheaderTitle pick the distribution and the subheader text for a details type.
 * buildItems then computes totals and maxima, and turns each entry into a percent, a label and a
 * bar length for the count or amount tab. It sorts or trims the rows by type and puts a HeaderItem
 * in front. Totals and maxima live in fields that are overwritten at the start of every buildItems
 * call.
 */
package app.invest.breakdown2

import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel.Type
import com.pritatec.data.account.model.investment.PortfolioDistributionDO
import com.pritatec.data.common.model.Currency
import com.pritatec.data.model.InvestmentsDetailsType
import com.pritatec.data.model.progressDrawable
import account.ui.mapping.RelativeDateFormatter
import app.pritatec.support.CurrencyFormatter

class DistributionMapper(private val currencyFormatter: CurrencyFormatter, private val daysFormatter: RelativeDateFormatter) {

    /**
     * These are working values for buildItems, recomputed from the list at its start, so they
     * carry nothing from one call to the next.
     */
    private var totalCount = 0
    private var totalAmount = 0.0
    private var maxCount = 0
    private var maxAmount = 0.0

    /**
     * Only the four listed types are supported and any other throws. COUNTRIES also throws
     * IllegalArgumentException when its distribution is null.
     */
    fun chooseItem(detailsType: InvestmentsDetailsType, portfolioDistributionByCountry: PortfolioDistributionDO?, loanOriginators: PortfolioDistributionDO, averageInterestRate: PortfolioDistributionDO, averageRemainingTime: PortfolioDistributionDO): PortfolioDistributionDO =
            when (detailsType) {
                InvestmentsDetailsType.LENDING_COMPANIES -> loanOriginators
                InvestmentsDetailsType.COUNTRIES -> requireNotNull(portfolioDistributionByCountry)
                InvestmentsDetailsType.AVG_INTEREST_RATE -> averageInterestRate
                InvestmentsDetailsType.AVG_REMAINING_TERM -> averageRemainingTime
                else -> throw EnumConstantNotPresentException(detailsType.declaringJavaClass, "chooseItem not supported enum")
            }



    fun chooseSubheaderTitle(detailsType: InvestmentsDetailsType, portfolioDistributionByCountry: PortfolioDistributionDO?, loanOriginators: PortfolioDistributionDO, averageInterestRate: PortfolioDistributionDO, averageRemainingTime: PortfolioDistributionDO): String =
            when (detailsType) {
                InvestmentsDetailsType.LENDING_COMPANIES -> loanOriginators.distribution.size.toString()
                InvestmentsDetailsType.COUNTRIES -> requireNotNull(portfolioDistributionByCountry).distribution.size.toString()
                // Count-based types show how many entries exist. The average types format the
                // average as a percent, or as a duration after truncating it to Int, so 45.9
                // becomes 45.
                InvestmentsDetailsType.AVG_INTEREST_RATE -> currencyFormatter.formatPercent(averageInterestRate.average)
                InvestmentsDetailsType.AVG_REMAINING_TERM -> daysFormatter.formatDuration(averageRemainingTime.average.toInt())
                else -> throw EnumConstantNotPresentException(detailsType.declaringJavaClass, "chooseSubheaderTitle not supported enum")
            }

    fun buildItems(item: PortfolioDistributionDO, detailsType: InvestmentsDetailsType, tabType: Type, headerTitle: String, headerSubtitle: String, currency: String): ArrayList<ParcelableModel> {
        val items = mutableListOf<DistributionItem>()

        totalCount = item.distribution.sumBy { it.count }
        totalAmount = item.distribution.sumByDouble { it.total.amount }
        maxCount = item.distribution.maxByOrNull { it.count }?.count ?: 0
        maxAmount = item.distribution.maxByOrNull { it.total.amount }?.total?.amount ?: 0.0


        // Example on the COUNT tab with counts 1 and 3: the total of 4 gives percents 25.0 and
        // 75.0. The largest count, 3, gives progress 33 (100 / 3 in integer division) and 100.
        item.distribution.forEach { distributionDO ->
            val percent: Double = when (tabType) {
                Type.COUNT -> (1.0 * distributionDO.count) / totalCount * 100
                Type.AMOUNT -> distributionDO.total.amount / totalAmount * 100
            }
            val percentOut = when (tabType) {
                Type.COUNT -> "${distributionDO.count} (${currencyFormatter.formatPercent(percent)})"
                Type.AMOUNT -> "${currencyFormatter.formatCurrencyAmount(distributionDO.total)} (${currencyFormatter.formatPercent(percent)})"
            }
            val progress = when (tabType) {
                // Bars are scaled to the largest entry, not to the total. The maximum gets 100,
                // and the others scale by integer division or, for amounts, by truncation.
                Type.COUNT -> if (distributionDO.count == maxCount) 100 else distributionDO.count * 100 / maxCount
                Type.AMOUNT -> if (distributionDO.total.amount == maxAmount) 100 else (distributionDO.total.amount * 100 / maxAmount).toInt()
            }

            items += DistributionItem(
                    title = distributionDO.name,
                    value = percentOut,
                    percentRaw = percent,
                    progress = progress,
                    progressDrawable = detailsType.progressDrawable()
            )
        }

        // The listed types show the biggest share first. All other types keep the order the
        // distribution arrived in.
        when (detailsType) {
            InvestmentsDetailsType.LENDING_COMPANIES,
            InvestmentsDetailsType.COUNTRIES,
            InvestmentsDetailsType.INVESTMENT_STATUS_CURRENT,
            InvestmentsDetailsType.INVESTMENT_STATUS_GRACE, InvestmentsDetailsType.INVESTMENT_STATUS_15_LATE,
            InvestmentsDetailsType.INVESTMENT_STATUS_30_LATE, InvestmentsDetailsType.INVESTMENT_STATUS_60_LATE,
            InvestmentsDetailsType.INVESTMENT_STATUS_RECOVERY, InvestmentsDetailsType.INVESTMENT_STATUS_DEFAULT -> {
                if (items.size > 1) {
                    items.sortByDescending { it.percentRaw }
                }
            }
            else -> {
            }
        }


        // Sums the distribution again instead of reusing the fields. The amount total is wrapped
        // with the given currency string.
        val subheader = when (tabType) {
            Type.COUNT -> item.distribution.sumBy { it.count }.toString()
            Type.AMOUNT -> currencyFormatter.formatCurrencyAmount(Currency(item.distribution.sumByDouble { it.total.amount }, currency))
        }

        val tempArray = ArrayList<ParcelableModel>()
        tempArray.add(HeaderItem(headerTitle, headerSubtitle, subheader))
        when (detailsType) {
            InvestmentsDetailsType.AVG_INTEREST_RATE -> {
                // Leading and trailing items without any share are left out
                val indexOfFirstNotZero = items.indexOfFirst { it.percentRaw > 0.0 }

                val size = items.size
                val lastVisible = items.reversed().indexOfFirst { it.percentRaw > 0.0 }
                // The reversed index counts the trailing zero rows, so size minus it is the
                // exclusive end. Example: percents [0, 5, 3, 0] give 1 and 1, so the end is 4 - 1
                // = 3 and subList(1, 3) keeps [5, 3]. If every share is zero, the first index is
                // -1 and only the header is returned.
                val indexOfLastNotZero = size - lastVisible
                if (items.isNotEmpty() && indexOfFirstNotZero >= 0) {
                    tempArray.addAll(items.subList(indexOfFirstNotZero, indexOfLastNotZero))
                }
            }
            else -> tempArray.addAll(items)
        }

        return tempArray
    }

}
