/*
 * Holds a loaded loans screen: a refresh flag, amount texts, the pending and overdue destinations,
 * and the manage-portfolios args. Its toString labels itself "Content" instead of using the class
 * name.
 */
package com.pritatec.loans.ui

import com.pritatec.loans.ui.invest.LoansManagePortfoliosArgs

data class LoansContent(
    val isRefreshing: Boolean,
    val totalAmount: String,
    val invested: String,
    val pendingPayments: PendingPaymentsDestination,
    val overdue: OverdueDestination,
    val managePortfoliosArgs: LoansManagePortfoliosArgs,
) : LoansPreviewState() {

    override fun toString(): String =
        "Content(isRefreshing=$isRefreshing, " +
            "totalAmount=$totalAmount, " +
            "invested=$invested, " +
            "pendingPayments=$pendingPayments, " +
            "overdue=$overdue, " +
            "managePortfoliosArgs=$managePortfoliosArgs)"
}
