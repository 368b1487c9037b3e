/*
 * Pairs a preformatted display value with its InfoModel.
 */
package bonds.invest.model

import ui.info.InfoModel

data class InvestmentField(
    val value: String,
    val info: InfoModel,
)
