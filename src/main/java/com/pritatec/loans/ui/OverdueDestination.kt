/*
 * Overdue amount text, paired with the args LoansNavigator uses to open the overdue screen.
 */
package com.pritatec.loans.ui

import com.pritatec.problem.payments.overdue.ui.OverdueArgs

data class OverdueDestination(
    val value: String,
    val args: OverdueArgs,
) {

    override fun toString(): String =
        "Overdue(value=$value, args=$args)"
}
