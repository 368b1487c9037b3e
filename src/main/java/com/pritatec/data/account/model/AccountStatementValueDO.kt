/*
 * One statement row: an id, an integer sort key, a name and a Currency total.
 */
package com.pritatec.data.account.model

import com.pritatec.data.common.model.Currency

data class AccountStatementValueDO(
    val id: String,
    val sortId: Int,
    val name: String,
    val total: Currency
)
