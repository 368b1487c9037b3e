/*
 * Member-less withdrawal confirmation state shared through the single INSTANCE object.
 */
package com.pritatec.money.ui.withdraw.confirmation;

public final class WithdrawConfirmationIdleState extends WithdrawConfirmationState {
    public static final WithdrawConfirmationIdleState INSTANCE = new WithdrawConfirmationIdleState();
}
