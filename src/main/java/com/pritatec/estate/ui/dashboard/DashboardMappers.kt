/*
 * Turns three server responses and the screen arguments into one dashboard content object with
 * formatted amounts, dates and logos. The portfolio totals, the invested positions and the
 * scheduled orders are the three responses. The single map method builds the pending-order list
 * from the scheduled-order bundle and the investment list from the invested bundle. The totals and
 * the profit breakdown use the class's own currency formatter. It then assembles everything with
 * refreshing switched off.
 */
package com.pritatec.estate.ui.dashboard

import app.pritatec.support.CurrencyFormatter
import app.realestate.order.OrderCancel
import app.realestate.order.OrderField
import app.realestate.order.RealEstateOrder
import app.realestate.order.ScheduledDashboardState
import com.pritatec.estate.R
import com.pritatec.estate.network.model.RealEstateInvestedListDO
import com.pritatec.estate.network.model.RealEstatePortfolioDO
import com.pritatec.estate.network.model.RealEstateScheduledListDO
import com.pritatec.estate.network.model.getTextRes
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs
import com.pritatec.estate.ui.details.RealSoldaNexArgs
import realestate.dashboard.Investment
import realestate.dashboard.RealEstateDashboardInvestedUiState
import app.image.ImageError
import app.image.ImagePlaceholder
import app.image.ImageShape
import ui.image.ImageUiState
import ui.info.InfoModel
import realestate.dashboard.DashboardDependencies as InvestedMapper
import app.realestate.order.OrderUiDependencies as ScheduledMapper

/**
 * The scheduled bundle also supplies the string lookup and image loader used for both lists. The
 * invested bundle contributes only its currency and date formatters.
 */
class DashboardMappers(
    val currencyFormatter: CurrencyFormatter,
    val scheduledMapper: ScheduledMapper,
    val investedMapper: InvestedMapper,
) {
    /**
     * The dashboard of [args]'s account: the invested total and the total return (with its breakdown) from the
     * portfolio, the pending orders (cancellable when the server allows it) and the current investments.
     */
    fun map(portfolio: RealEstatePortfolioDO, invested: RealEstateInvestedListDO, scheduled: RealEstateScheduledListDO, args: RealEstateArgs): DashboardContent {
        // The string lookup also names invested items, but the dates formatter here is used only
        // for order fields.
        val strings = scheduledMapper.strings
        val dates = scheduledMapper.dateFormatter
        // Every logo, for orders and investments alike, is a circle that shows the default
        // placeholder both while loading and on error.
        fun logo(url: String) = ImageUiState(url, ImageShape.CIRCLE, ImagePlaceholder(R.drawable.img_placeholder_default),
            ImageError(R.drawable.img_placeholder_default), scheduledMapper.imageLoader)
        // Pairs a formatted instant with an info popup model whose title and body are both string
        // resources, such as the commitment date and its explanation.
        fun field(date: kotlinx.datetime.Instant, title: Int, info: Int) =
            OrderField(dates.formatInstant(date), InfoModel(strings.getString(title), strings.getString(info)))
        val orders = scheduled.items.map {
            RealEstateOrder(
                strings.getString(it.realEstateName.getTextRes()), logo(it.imageUrl), it.isin,
                scheduledMapper.currencyFormatter.formatAmount(it.orderAmount),
                field(it.cutOffDate, R.string.real_estate_details_commitment_date, R.string.real_estate_details_commitment_date_info),
                field(it.executionDate, R.string.real_estate_details_execution_date, R.string.real_estate_details_execution_date_info),
                if (it.isCancellationAllowed) OrderCancel(it.orderId) else null,
            )
        }
        val investments = invested.items.map {
            Investment(
                strings.getString(it.realEstateName.getTextRes()), logo(it.imageUrl), it.isin,
                investedMapper.currencyFormatter.formatAmount(it.investmentAmount),
                investedMapper.currencyFormatter.formatPercent(it.couponRate),
                it.nextPaymentAmount?.let(investedMapper.currencyFormatter::formatAmount),
                it.nextPaymentDate?.let { date -> investedMapper.dateFormatter.formatInstant(date) },
                RealSoldaNexArgs(args.accountId, it.isin, args.config),
            )
        }
        // The breakdown holds already formatted strings. Its last entry is portfolio.earned, the
        // same figure shown below as the total return.
        val breakdown = RealEstateProfitBreakdownArgs(
            currencyFormatter.formatAmount(portfolio.interestReceived),
            currencyFormatter.formatAmount(portfolio.assetSaleDiscount),
            currencyFormatter.formatAmount(portfolio.secondaryMarketProfit),
            currencyFormatter.formatAmount(portfolio.secondaryMarketFee),
            currencyFormatter.formatAmount(portfolio.withholdingTaxes),
            currencyFormatter.formatAmount(portfolio.earned),
        )
        // isRefreshing is false because this content is built only once all three responses are in
        // hand.
        return DashboardContent(
            isRefreshing = false,
            totalInvested = currencyFormatter.formatAmount(portfolio.invested),
            totalReturn = currencyFormatter.formatAmount(portfolio.earned),
            investArgs = args,
            scheduled = ScheduledDashboardState(orders),
            invested = RealEstateDashboardInvestedUiState(investments),
            profitBreakdownArgs = breakdown,
        )
    }
}
