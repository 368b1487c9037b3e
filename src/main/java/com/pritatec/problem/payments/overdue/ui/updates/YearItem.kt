/*
 * Groups the UpdateItem entries that belong to one year label.
 */
package com.pritatec.problem.payments.overdue.ui.updates

import kotlinx.serialization.Serializable

@Serializable
@Suppress("UPPER_BOUND_VIOLATED")
data class YearItem(
    val year: String,
    val items: List<UpdateItem>,
) : java.io.Serializable
