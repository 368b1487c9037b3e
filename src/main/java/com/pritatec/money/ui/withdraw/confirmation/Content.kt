/*
 * Loaded state of the withdraw confirmation: formatted amount, fee and IBAN plus a withdrawing
 * flag, compared by value over all four fields.
 */
package com.pritatec.money.ui.withdraw.confirmation

class Content(
    val amount: String,
    val fee: String,
    val iban: String,
    val withdrawing: Boolean
) : WithdrawConfirmationState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !== null && this::class == other::class) {
            other as Content
            return amount == other.amount && fee == other.fee && iban == other.iban && withdrawing == other.withdrawing
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // Combines the fields in the order amount, fee, iban, withdrawing, multiplying by 31
        // before each next hash is added, as a data class does.
        return withdrawing.hashCode() + ((amount.hashCode() * 31 + fee.hashCode()) * 31 + iban.hashCode()) * 31
    }

    override fun toString(): String {
        return "Content(amount=" + amount + ", fee=" + fee + ", iban=" + iban + ", withdrawing=" + withdrawing + ")"
    }

    companion object {
        // Sample state with fixed values.
        val preview = Content("€500,00", "€2,10", "EE000000000000000000", false)
    }
}
