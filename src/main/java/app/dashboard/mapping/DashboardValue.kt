package app.dashboard.mapping

import ui.info.InfoModel

/**
 * Generated equality covers name, value and info together.
 */
data class DashboardValue(
    val name: String,
    val value: String,
    val info: InfoModel
)
