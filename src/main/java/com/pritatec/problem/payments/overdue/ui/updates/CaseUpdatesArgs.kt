/*
 * Wraps the case-updates UI state so it can be passed as an argument that is both kotlinx- and
 * Java-serializable.
 */
package com.pritatec.problem.payments.overdue.ui.updates

import kotlinx.serialization.Serializable

@Serializable
data class CaseUpdatesArgs(
        val uiState: CaseUpdatesUiState,
): java.io.Serializable
