/*
 * Holds a list of AccountDO entries in one value object.
 */
package com.pritatec.data.account.model

data class AccountResponseDO(
    val accounts: List<AccountDO>
)
