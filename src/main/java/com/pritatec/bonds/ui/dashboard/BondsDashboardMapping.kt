/*
 * Builds the bonds dashboard's state from the portfolio totals, the scheduled orders and the
 * invested bonds, using the view model's mapper and args without changing either. The totals are
 * formatted with the mapper's currency formatter. Each list is sorted first and then mapped item
 * by item into a row with a circular image, a formatted amount and date rows that carry info
 * tooltips. A profit breakdown is assembled from the portfolio's fields, and all parts go into one
 * DashboardContent whose last flag is false.
 */
package com.pritatec.bonds.ui.dashboard

import app.bonds.order.BondsDashboardScheduledUiState as BondsScheduledSection
import app.bonds.order.Cancel as BondCancelAction
import app.bonds.order.Order as BondsScheduledItem
import app.bonds.order.OrderField as ScheduledDateRow
import app.image.ImageError as ImageFallback
import app.image.ImagePlaceholder
import app.image.ImageShape
import app.pritatec.support.CurrencyFormatter as AmountFormatter
import app.ui.common.isPositive
import bonds.invest.model.BondsDashboardInvestedUiState as BondsInvestedSection
import bonds.invest.model.Investment as BondsInvestedItem
import bonds.invest.model.InvestmentField as PaymentRow
import com.pritatec.bonds.network.model.BondsInvestedItemDO
import com.pritatec.bonds.network.model.BondsPortfolioDO
import com.pritatec.bonds.network.model.BondsScheduledItemDO
import com.pritatec.bonds.ui.dashboard.DashboardContent as BondsDashboardState
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownArgs
import com.pritatec.bonds.ui.invest.details.BondDetailsArgs
import ui.image.ImageUiState as ImageModel
import ui.info.InfoModel as InfoTooltip

/**
 * The bonds dashboard's content from the portfolio, the invested bonds and the scheduled orders
 * (the bonds case of the merged soldanex.CombinedStateMapper, kind 2).
 */
fun BondsDashboardViewModel.mapDashboard(
    portfolio: BondsPortfolioDO,
    investedList: List<BondsInvestedItemDO>,
    scheduledList: List<BondsScheduledItemDO>,
): BondsDashboardState {
    val viewModel = this
    val mapper = viewModel.mapper
    val bondsArgs = viewModel.args
    // accountId and config go unchanged into every invested item's BondDetailsArgs, so all details
    // arguments share the same account.
    val accountId = bondsArgs.accountId
    val config = bondsArgs.config
    val formatter = mapper.currencyFormatter
    // invested and earned are formatted once here; earned is formatted again for the breakdown,
    // with the same formatter and value.
    val invested = formatter.formatAmount(portfolio.invested)
    val earned = formatter.formatAmount(portfolio.earned)
    val scheduledMapper = mapper.scheduledMapper
    // Scheduled items are sorted before mapping: the soonest commitment date first, orders
    // without one last.
    val scheduledItems = scheduledList.sortedWith(compareBy(nullsLast()) { it.commitmentDate }).map { item ->
        val name = item.name
        val image = ImageModel(
            item.imageUrl,
            ImageShape.CIRCLE,
            ImagePlaceholder(2131230953),
            ImageFallback(2131230953),
            scheduledMapper.imageLoader
        )
        val isin = item.isin
        val orderAmount = scheduledMapper.currencyFormatter.formatAmount(item.orderAmount)
        val dateFormatter = scheduledMapper.dateFormatter
        // A missing commitment date shows as "-", so the row is always present. Because of the
        // nullsLast sort, these orders sit at the end of the list.
        val commitmentDate = item.commitmentDate?.let { dateFormatter.formatInstant(it) } ?: "-"
        val resources = scheduledMapper.strings
        val commitmentRow = ScheduledDateRow(
            commitmentDate,
            InfoTooltip(resources.getString(2132018850), resources.getString(2132017300))
        )
        // The execution date is formatted independently of the commitment date. An order that has
        // only a commitment date shows that date and "-" for execution.
        val executionDate = item.executionDate?.let { dateFormatter.formatInstant(it) } ?: "-"
        val executionRow = ScheduledDateRow(
            executionDate,
            InfoTooltip(resources.getString(2132018852), resources.getString(2132017301))
        )
        // The cancel action is always built, but it reaches the item only when
        // isCancellationAllowed is true; otherwise the item gets null.
        val cancelAction = BondCancelAction(item.identifier, item.orderId)
        BondsScheduledItem(
            name,
            image,
            isin,
            orderAmount,
            commitmentRow,
            executionRow,
            if (item.isCancellationAllowed) cancelAction else null
        )
    }
    val scheduledSection = BondsScheduledSection(scheduledItems)
    val investedMapper = mapper.investedMapper
    // Invested bonds are sorted by their next payment date, soonest first, those without one last.
    val investedItems = investedList.sortedWith(compareBy(nullsLast()) { it.nextPaymentDate }).map { item ->
        val name = item.name
        val image = ImageModel(
            item.imageUrl,
            ImageShape.CIRCLE,
            ImagePlaceholder(2131230953),
            ImageFallback(2131230953),
            investedMapper.imageLoader
        )
        val isin = item.isin
        val itemFormatter = investedMapper.currencyFormatter
        val investedAmount = itemFormatter.formatAmount(item.investedAmount)
        // The coupon rate goes through the formatter type's static formatPercent, not the invested
        // mapper's own currency formatter instance.
        val couponRate = AmountFormatter.formatPercent(item.couponRate)
        val nextPaymentAmount = item.nextPaymentAmount
        val resources = investedMapper.strings
        // Unlike the scheduled rows, a missing next payment amount gives a null row rather than a
        // "-" placeholder.
        val nextPaymentRow = if (nextPaymentAmount != null) {
            PaymentRow(
                itemFormatter.formatAmount(nextPaymentAmount),
                InfoTooltip(resources.getString(2132018888), resources.getString(2132017280))
            )
        } else {
            null
        }
        val nextPaymentDate = item.nextPaymentDate
        // A missing next payment date also gives null. Such bonds were already sorted to the end
        // of the list.
        val nextPaymentDateRow = if (nextPaymentDate != null) {
            PaymentRow(
                investedMapper.dateFormatter.formatInstant(nextPaymentDate),
                InfoTooltip(resources.getString(2132018889), resources.getString(2132017281))
            )
        } else {
            null
        }
        BondsInvestedItem(
            name,
            image,
            isin,
            investedAmount,
            couponRate,
            nextPaymentRow,
            nextPaymentDateRow,
            BondDetailsArgs(item.identifier, accountId, config)
        )
    }
    val investedSection = BondsInvestedSection(investedItems)
    // The secondary market fee and the withholding taxes get a "- " prefix only when their amount
    // is positive. For example, a fee of 3 shows as "- " followed by the formatted 3, while a zero
    // or negative amount is shown without a sign added.
    val breakdownArgs = BondsProfitBreakdownArgs(
        formatter.formatAmount(portfolio.interestReceived),
        formatter.formatAmount(portfolio.assetSaleDiscount),
        formatter.formatAmount(portfolio.secondaryMarketProfit),
        (if (portfolio.secondaryMarketFee.amount.isPositive()) "- " else "") +
            formatter.formatAmount(portfolio.secondaryMarketFee),
        (if (portfolio.withholdingTaxes.amount.isPositive()) "- " else "") +
            formatter.formatAmount(portfolio.withholdingTaxes),
        formatter.formatAmount(portfolio.earned)
    )
    return BondsDashboardState(invested, earned, scheduledSection, investedSection, breakdownArgs, false)
}
