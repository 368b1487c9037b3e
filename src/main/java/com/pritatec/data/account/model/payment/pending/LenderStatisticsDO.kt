/*
 * Summarises lenders as an overall total plus one LenderDO per lender group.
 */
package com.pritatec.data.account.model.payment.pending

import com.pritatec.data.common.model.Currency

data class LenderStatisticsDO(
    val totalAmount: Currency,
    val lenderGroups: List<LenderDO>
)
