/*
 * Display state for a list of scheduled bond orders, plus a fixed sample of that state. Each Order
 * carries strings that are ready to show for its amount and dates. Two OrderField entries pair
 * each date with its InfoModel, and an optional Cancel holds what a cancel request needs.
 */
package app.bonds.order

import com.pritatec.bonds.network.model.BondIdentifier
import ui.image.ImageUiState
import ui.info.InfoModel

/**
 * An empty orders list is accepted, because nothing here requires at least one order.
 */
data class BondsDashboardScheduledUiState(
    val orders: List<Order>
) {
    companion object {
        /**
         * The sample has two orders. The first has a Cancel whose identifier wraps the same ISIN
         * as its isin field. The second has cancel = null, so the sample covers both the
         * cancellable and the non-cancellable case.
         */
        val preview = BondsDashboardScheduledUiState(
            orders = listOf(
                Order(
                    name = "Acme Capital 3Y 13.51%",
                    logo = ImageUiState.DEFAULT,
                    isin = "LV1647129860",
                    investedAmount = "100,00 €",
                    commitmentDate = OrderField(
                        value = "24.09.2023",
                        info = InfoModel("", "")
                    ),
                    executionDate = OrderField(
                        value = "27.09.2023",
                        info = InfoModel("", "")
                    ),
                    cancel = Cancel(
                        identifier = BondIdentifier.V1("LV1647129860"),
                        orderId = "order id"
                    )
                ),
                Order(
                    name = "Acme Capital 5Y 13.1%",
                    logo = ImageUiState.DEFAULT,
                    isin = "LV1647129862",
                    investedAmount = "300,00 €",
                    commitmentDate = OrderField(
                        value = "05.11.2024",
                        info = InfoModel("", "")
                    ),
                    executionDate = OrderField(
                        value = "10.11.2024",
                        info = InfoModel("", "")
                    ),
                    cancel = null
                )
            )
        )
    }
}
