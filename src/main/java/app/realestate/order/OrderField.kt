/*
 * Pairs a preformatted order value with its InfoModel.
 */
package app.realestate.order

import ui.info.InfoModel

data class OrderField(val value: String, val info: InfoModel)
