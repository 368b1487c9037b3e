package deposit

/**
 * The year's deposits as the recap's share card tells them: how many, the amount (formatted), the
 * country that deposited most and the two top-deposit percentages.
 */
data class DepositSummaryState(
    val totalDepositsCount: Int,
    val countryDepositsMost: String?,
    val countryDepositsMostPercentage: Double,
    val totalDepositedPercentage: Double?,
    val depositAmount: String,
) {
    /** The number of deposits, as the share card reads it. */
    val count: Int get() = totalDepositsCount

    /** The deposited amount, as the share card reads it. */
    val formattedAmount: String get() = depositAmount

    /** The share note's figures: the top country's share of deposits and of the amount, and that country. */
    val percent: Double get() = countryDepositsMostPercentage
    val amount: Double? get() = totalDepositedPercentage
    val countryCode: String? get() = countryDepositsMost
}
