/*
 * Carries the account id and can be serialized by both kotlinx.serialization and java.io.
 */
package com.pritatec.problem.payments.overdue.ui

import kotlinx.serialization.Serializable

@Serializable
data class OverdueArgs(val accountId: String) : java.io.Serializable
