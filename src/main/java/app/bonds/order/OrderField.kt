/*
 * A displayed value paired with the InfoModel that goes with it.
 */
package app.bonds.order

import ui.info.InfoModel

data class OrderField(
    val value: String,
    val info: InfoModel
)
