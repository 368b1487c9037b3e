/*
 * Holds one payment schedule row as display-ready strings, with "-" for empty values, plus a fixed
 * sample row.
 */
package app.estate.schedule

data class PaymentRow(
    val date: String,
    val principal: String,
    val interest: String,
    val total: String,
    val paymentReceived: String,
    val paymentDate: String,
    val status: String
) {

    /**
     * Prints the name Payment instead of the class name and lists every field in declaration
     * order.
     */
    override fun toString(): String {
        return "Payment(date=$date, principal=$principal, interest=$interest, total=$total, " +
                "paymentReceived=$paymentReceived, paymentDate=$paymentDate, status=$status)"
    }

    companion object {

        /**
         * A scheduled row with no principal yet, where the interest alone makes up the total.
         */
        val SAMPLE = PaymentRow(
            date = "31.01.2024",
            principal = "-",
            interest = "€97,500.00",
            total = "€97,500.00",
            paymentReceived = "-",
            paymentDate = "-",
            status = "Scheduled"
        )
    }
}
