package app.account.distribution

/** The name the profit graph and the details screens give [MonthSelected]. */
typealias MonthSelectedState = MonthSelected

/** The month's preformatted date, shown as the label above its value. */
val MonthSelected.label: String get() = date

/** True when the month's change is a fall. */
val Growth.isDecrease: Boolean get() = negative
