package pendingpayments

// The names the pending-payments screen's actions and adapter give types that stand here under others.

/** A row of the list, as the view model's list step names it. */
typealias BaseItem = PendingPaymentsItem

/** The stats mapper of the screen (stats, amounts, chart dates, the empty list), as the view model names it. */
typealias PendingPaymentsMapper = PendingPaymentsStatsMapper

/** The shared click listener of the "see all" button and the footer buttons, as the adapter names it. */
typealias ToolbarAdapter = MultiClickListener
