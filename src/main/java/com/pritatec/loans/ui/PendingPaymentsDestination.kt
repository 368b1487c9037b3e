/*
 * Pending-payments amount text, paired with its navigation args; toString labels itself
 * "PendingPayments".
 */
package com.pritatec.loans.ui

import com.pritatec.problem.payments.pending.PendingPaymentsArgs

data class PendingPaymentsDestination(
    val value: String,
    val args: PendingPaymentsArgs,
) {

    override fun toString(): String =
        "PendingPayments(value=$value, args=$args)"
}
