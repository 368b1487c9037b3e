/*
 * Formatted heading amounts. badDebtAmount may be null, and toString then prints the word null.
 */
package overdue

data class OverdueHeadingUiModel(
    val totalOngoing: String,
    val recoveredAmount: String,
    val badDebtAmount: String?
) {
    override fun toString(): String =
        "Heading(totalOngoing=$totalOngoing, recoveredAmount=$recoveredAmount, badDebtAmount=$badDebtAmount)"
}
