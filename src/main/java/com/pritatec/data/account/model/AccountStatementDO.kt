/*
 * Pairs an opening and a closing Currency amount with a list of AccountStatementValueDO rows.
 */
package com.pritatec.data.account.model

import com.pritatec.data.common.model.Currency

data class AccountStatementDO(
    val openingBalance: Currency,
    val closingBalance: Currency,
    val values: List<AccountStatementValueDO>
)
