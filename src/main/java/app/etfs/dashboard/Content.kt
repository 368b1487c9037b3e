/*
 * Holds a loaded ETF dashboard as one immutable DashboardState. It carries preformatted amount
 * strings plus sub-states for the buy and sell actions, holdings, active and historical orders,
 * and fund details. DashboardCallback changes only isRefreshing, and does it by rebuilding the
 * whole object with that flag set to true. The companion keeps two fixed preview instances.
 */
package app.etfs.dashboard

import action.ActionPayload
import action.PositionState
import app.ui.LabelInfoValueUiState
import com.pritatec.data.common.model.Currency
import com.pritatec.etfs.ui.invest.buy.LanviLioArgs
import com.pritatec.product.config.EtfConfig
import etf.about.EtfAboutContent
import etf.orders.EtfOrdersContent
import history.OrdersHistoricalUiState
import holdings.EtfHoldingsPortfolioUiState
import app.etf.orders.EtfOrdersActiveUiState
import ui.info.InfoModel

/**
 * Amounts arrive already formatted as display text, so no arithmetic happens here; inTransit may
 * be null.
 */
data class Content(
        val isRefreshing: Boolean,
        val current: String,
        val inTransit: LabelInfoValueUiState?,
        val invested: String,
        val totalReturn: TotalReturn,
        val buyButton: ActionPayload,
        val sellButton: PositionState,
        val holdings: EtfHoldingsPortfolioUiState,
        val ordersActive: EtfOrdersActiveUiState,
        val dashboardDetails: EtfAboutContent,
        val ordersHistorical: OrdersHistoricalUiState
) : DashboardState() {

    companion object {
        /**
         * The first sample shows a gain with buy enabled, the second a loss with EtfNoAction.
         * Their return strings match current minus invested over invested: 800 − 775 = 25 and 25 /
         * 775 ≈ 3.22%; 740 − 745 = −5 and 5 / 745 ≈ 0.67%.
         */
        private val SAMPLES = listOf(
                Content(
                        false,
                        "€ 800.00",
                        LabelInfoValueUiState("In transit", "€ 50.00", InfoModel("", "")),
                        "€ 775.00",
                        TotalReturn("€ +25.00 (3.22%)", "Unrealized profit", true),
                        EnabledState(LanviLioArgs("account id", "portfolio id", EtfConfig(true, false, null, Currency(50.0, "EUR")), Currency(50.0, "EUR"))),
                        DisabledPositionState(InfoModel("title", "message")),
                        EtfHoldingsPortfolioUiState.SAMPLE,
                        EtfOrdersActiveUiState.SAMPLE,
                        EtfAboutContent.DEFAULT_CONTENT,
                        EtfOrdersContent.SAMPLE),
                Content(
                        false,
                        "€ 740.00",
                        LabelInfoValueUiState("In transit", "€ 50.00", InfoModel("", "")),
                        "€ 745.00",
                        TotalReturn("€ -5.00 (0.67%)", "Unrealized loss", false),
                        EtfNoAction,
                        DisabledPositionState(InfoModel("title", "message")),
                        EtfHoldingsPortfolioUiState.SAMPLE,
                        EtfOrdersActiveUiState.SAMPLE,
                        EtfAboutContent.DEFAULT_CONTENT,
                        EtfOrdersContent.SAMPLE)
        )
    }
}
