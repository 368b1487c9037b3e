/*
 * Holds one order as display-ready text, with amounts and dates already formatted as strings. A
 * null cancel means the order carries no cancel data.
 */
package app.realestate.order

import ui.image.ImageUiState

data class RealEstateOrder(
    val name: String,
    val logo: ImageUiState,
    val isin: String,
    val investedAmount: String,
    val commitmentDate: OrderField,
    val executionDate: OrderField,
    val cancel: OrderCancel?,
) {
    override fun toString(): String =
        "Order(name=$name, logo=$logo, isin=$isin, investedAmount=$investedAmount, " +
            "commitmentDate=$commitmentDate, executionDate=$executionDate, cancel=$cancel)"
}
