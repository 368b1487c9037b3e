/*
 * Pairs a display value with the InfoModel shown for it.
 */
package app.bonds.details

import ui.info.InfoModel

data class InfoItem(
    val value: String,
    val info: InfoModel,
)
