/*
 * State marking a finished withdrawal with its formatted amount; it compares by amount alone, so
 * two events with the same amount are equal.
 */
package com.pritatec.money.ui.withdraw.confirmation

class WithdrawSuccessEvent(val amount: String) : WithdrawConfirmationState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !== null && this::class == other::class) {
            other as WithdrawSuccessEvent
            return amount == other.amount
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // Consistent with equals: equal amounts give equal hashes.
        return amount.hashCode()
    }

    override fun toString(): String {
        return "WithdrawSuccessEvent(amount=" + amount + ")"
    }
}
