/*
 * Lists the deposit methods, each tied to two string resources: a title and a descriptive hint.
 */
package com.pritatec.money.network.model

import androidx.annotation.StringRes
import com.pritatec.money.R

enum class DepositMethodType(@StringRes val methodTitleResId: Int, @StringRes val methodDescriptionResId: Int) {
    MANUAL_BANK_TRANSFER(R.string.deposit_add_deposit_by_method_manual_bank_transfer,
        R.string.deposit_add_deposit_by_method_manual_bank_transfer_hint),
    PLAID(R.string.deposit_add_deposit_by_method_plaid, R.string.deposit_add_deposit_by_method_plaid_hint),
    CREDIT_CARD(R.string.deposit_add_deposit_by_method_credit_card, R.string.deposit_add_deposit_by_method_credit_card_hint)
}
