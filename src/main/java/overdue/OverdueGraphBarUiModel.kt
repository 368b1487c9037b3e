/*
 * A dated graph bar with its in-recovery, recovered and bad-debt amounts as numbers.
 */
package overdue

data class OverdueGraphBarUiModel(
    val date: String,
    val inRecoveryAmount: Double,
    val recoveredAmount: Double,
    val badDebtAmount: Double
)
