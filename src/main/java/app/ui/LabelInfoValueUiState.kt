/*
 * Groups a label string, a value string and an InfoModel.
 */
package app.ui

import ui.info.InfoModel

data class LabelInfoValueUiState(
    val label: String,
    val value: String,
    val info: InfoModel
)
