/*
 * Pairs an in-process amount's display text with its info model.
 */
package app.overview2

import ui.info.InfoModel

data class InProcess(
    val value: String,
    val info: InfoModel,
)
