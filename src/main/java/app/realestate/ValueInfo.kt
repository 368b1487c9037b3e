/*
 * Pairs a display string with an InfoModel for fields that carry extra info.
 */
package app.realestate

import ui.info.InfoModel

data class ValueInfo(
    val value: String,
    val info: InfoModel,
)
