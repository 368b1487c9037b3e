/*
 * Formatted header totals for the overdue screen; toString prints them under the label Header.
 */
package overdue

data class OverdueHeaderUiModel(
	val total: String,
	val principal: String,
	val interest: String,
	val currentInvest: String,
	val finishedInvest: String
) {
	override fun toString(): String =
		"Header(total=$total, principal=$principal, interest=$interest, currentInvest=$currentInvest, finishedInvest=$finishedInvest)"
}
