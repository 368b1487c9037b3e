/*
 * Risk label text paired with the title and message explaining it.
 */
package app.etf

import androidx.compose.runtime.Immutable
import ui.info.InfoModel

@Immutable
data class RiskLevel(
    val value: String,
    val info: InfoModel,
)
