/*
 * Holds a case's lender name, status, optional description and its updates grouped into YearItem
 * entries, serializable by both kotlinx and Java.
 */
package com.pritatec.problem.payments.overdue.ui.updates

import kotlinx.serialization.Serializable

@Serializable
@Suppress("UPPER_BOUND_VIOLATED")
data class CaseUpdatesUiState(
    val lenderCompanyName: String,
    val status: String,
    val description: String?,
    val years: List<YearItem>
) : java.io.Serializable
