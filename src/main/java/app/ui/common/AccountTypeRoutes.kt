package app.ui.common

import app.chip.AccountType

/**
 * The {type} slot of the account portfolio paths ("/v2/accounts/{accountId}/portfolio{type}"): the whole
 * account ends the path, a part of it adds its own segment, separator included.
 */
fun AccountType.toRoutePath(): String = when (this) {
    AccountType.TOTAL -> ""
    AccountType.CLAIMS -> "/claims"
    AccountType.NOTES -> "/notes"
}
