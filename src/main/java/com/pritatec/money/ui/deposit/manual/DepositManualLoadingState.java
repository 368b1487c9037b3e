/*
 * Stateless loading state for the manual deposit screen, shared as INSTANCE.
 */
package com.pritatec.money.ui.deposit.manual;

public final class DepositManualLoadingState extends DepositManualState {

    public static final DepositManualLoadingState INSTANCE = new DepositManualLoadingState();
}
