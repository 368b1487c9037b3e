/*
 * Holds one overdue case's screen values as a CaseState. The amounts, percentages and times are
 * already formatted as strings when the state is built.
 */
package com.pritatec.problem.payments.overdue.ui.cases

import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesArgs

/**
 * lastUpdate and args may be null. isRefreshing is stored next to the loaded values, so one state
 * can carry both.
 */
data class OverdueCaseContent(
    val isRefreshing: Boolean,
    val companyName: String,
    val companyGroupName: String,
    val totalAmount: String,
    val recoveredAmount: String,
    val overdueAmount: String,
    val recoveredPercent: String,
    val recoveredPercentExpected: String,
    val time: String,
    val lastUpdate: String?,
    val args: CaseUpdatesArgs?,
) : CaseState() {

    // Printed under the state's short name "Content".
    override fun toString(): String =
        "Content(isRefreshing=$isRefreshing, companyName=$companyName, companyGroupName=$companyGroupName, " +
            "totalAmount=$totalAmount, recoveredAmount=$recoveredAmount, overdueAmount=$overdueAmount, " +
            "recoveredPercent=$recoveredPercent, recoveredPercentExpected=$recoveredPercentExpected, " +
            "time=$time, lastUpdate=$lastUpdate, args=$args)"
}
