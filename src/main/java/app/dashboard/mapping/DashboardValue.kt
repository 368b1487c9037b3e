package app.dashboard.mapping

import ui.info.InfoModel

/**
 * Generated equality covers title, value and info together.
 */
data class DashboardValue(
    val title: String,
    val value: String,
    val info: InfoModel
)
