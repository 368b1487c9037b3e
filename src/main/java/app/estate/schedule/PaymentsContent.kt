/*
 * Holds the mapped schedule result: the rows to list, an optional final scheduled row kept apart,
 * and a count that may be null.
 */
package app.estate.schedule

data class PaymentsContent(
    val scheduledInvestmentsCount: Int?,
    val payments: List<PaymentRow>,
    val lastPayment: PaymentRow?
) : ResultModel() {

    override fun toString(): String {
        return "Content(scheduledInvestmentsCount=$scheduledInvestmentsCount, " +
                "payments=$payments, lastPayment=$lastPayment)"
    }
}
