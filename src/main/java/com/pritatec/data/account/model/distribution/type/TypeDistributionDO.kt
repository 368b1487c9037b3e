/*
 * One named, sortable amount within a profit category's breakdown.
 */
package com.pritatec.data.account.model.distribution.type

import com.pritatec.data.common.model.Currency

data class TypeDistributionDO(
    val id: String,
    val sortId: Int,
    val name: String,
    val amount: Currency
)
