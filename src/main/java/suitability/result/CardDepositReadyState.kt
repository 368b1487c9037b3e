package suitability.result

/**
 * One row of the suitability result list. InfoAdapter picks the row layout by subtype: summary,
 * status (one per strategy category), the why-not-available block and the closing text row.
 */
sealed class CardDepositReadyState

/** The summary row: its title; the value text is fixed by the layout's binding. */
data class SummaryState(val titleRes: Int) : CardDepositReadyState()

/** A category row: icon, label and whether the category is open to the user. */
data class StatusState(val iconRes: Int, val labelRes: Int, val isCompleted: Boolean) : CardDepositReadyState()

/** The closing text row; it binds nothing. */
object DashboardModel : CardDepositReadyState()

// The names ResultLoadCallback builds the rows under.
typealias BuyStatus = SummaryState
typealias InitialState = StatusState
