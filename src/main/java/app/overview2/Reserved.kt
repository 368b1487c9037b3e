/*
 * Pairs a reserved amount's display text with its info model.
 */
package app.overview2

import ui.info.InfoModel

data class Reserved(
    val value: String,
    val info: InfoModel,
)
