/*
 * Formatted stats texts for the list; diff stays null when no change is shown.
 */
package pendingpayments

import ui.info.InfoModel

data class PendingPaymentsStatsModel(
    val title: String,
    val titleInfo: InfoModel,
    val total: String,
    val diff: String?
)
