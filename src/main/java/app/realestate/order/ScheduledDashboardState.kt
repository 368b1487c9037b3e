/*
 * Wraps the list of real-estate orders for a scheduled dashboard and provides a hard-coded sample
 * instance. The type itself allows an empty list.
 */
package app.realestate.order

import ui.image.ImageUiState
import ui.info.InfoModel

data class ScheduledDashboardState(
    val orders: List<RealEstateOrder>
) {

    /**
     * The printed name differs from the class name, so logs show
     * RealEstateDashboardScheduledUiState.
     */
    override fun toString(): String = "RealEstateDashboardScheduledUiState(orders=$orders)"

    companion object {

        /**
         * The sample covers both cancel cases: the first order carries an OrderCancel, and the
         * second has cancel set to null. Amounts and dates are preformatted in day.month.year and
         * comma-decimal euro style, and every InfoModel has an empty title and message.
         */
        val sample =
            ScheduledDashboardState(
                orders = listOf(
                    RealEstateOrder(
                        name = "Single Family Home",
                        logo = ImageUiState.DEFAULT ,
                        isin = "LV1647129860",
                        investedAmount = "100,00 €",
                        commitmentDate = OrderField(
                            value = "24.09.2023",
                            info = InfoModel(title = "", message = "")
                        ),
                        executionDate = OrderField(
                            value = "27.09.2023",
                            info = InfoModel(title = "", message = "")
                        ),
                        cancel = OrderCancel(
                            orderId = "order id",
                        ),
                    ),
                    RealEstateOrder(
                        name = "Vacation Home",
                        logo = ImageUiState.DEFAULT ,
                        isin = "LV1647129862",
                        investedAmount = "300,00 €",
                        commitmentDate = OrderField(
                            value = "05.11.2024",
                            info = InfoModel(title = "", message = "")
                        ),
                        executionDate = OrderField(
                            value = "10.11.2024",
                            info = InfoModel(title = "", message = "")
                        ),
                        cancel = null
                    )
                )
            )

    }

}
