/*
 * One scheduled bond order as shown on screen; a null cancel means no cancel data is attached.
 */
package app.bonds.order

import ui.image.ImageUiState

data class Order(
    val name: String,
    val logo: ImageUiState,
    val isin: String,
    val investedAmount: String,
    val commitmentDate: OrderField,
    val executionDate: OrderField,
    val cancel: Cancel?
)
