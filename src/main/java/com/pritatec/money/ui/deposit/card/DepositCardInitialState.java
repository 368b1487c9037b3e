/*
 * Field-free DepositCardState subclass that is shared through the INSTANCE singleton.
 */
package com.pritatec.money.ui.deposit.card;

public final class DepositCardInitialState extends DepositCardState {
    public static final DepositCardInitialState INSTANCE = new DepositCardInitialState();
}
