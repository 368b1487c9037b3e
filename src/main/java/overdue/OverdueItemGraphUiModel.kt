/*
 * Text labels for one graph month, with each amount already formatted as a string.
 */
package overdue

data class OverdueItemGraphUiModel(
    val monthShort: String,
    val monthYear: String,
    val inRecoveryAmount: String,
    val recoveredAmount: String,
    val badDebtAmount: String
)
