package withdrawal

/** The year's withdrawals as the recap's share card tells them. */
data class WithdrawalSummaryState(val withdrawalCount: Int) {
    /** The number of withdrawals, as the share card reads it. */
    val count: Int get() = withdrawalCount
}
