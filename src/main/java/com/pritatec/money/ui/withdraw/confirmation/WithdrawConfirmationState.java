/*
 * Abstract base with no members for the withdrawal confirmation screen's states.
 */
package com.pritatec.money.ui.withdraw.confirmation;

public abstract class WithdrawConfirmationState {}
