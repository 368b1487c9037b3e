/*
 * Member-less landing state shared through one INSTANCE, compared by identity.
 */
package com.pritatec.money.ui.deposit.plaid;

public final class PlaidLandingIdleState extends PlaidLandingState {
    public static final PlaidLandingIdleState INSTANCE = new PlaidLandingIdleState();
}
