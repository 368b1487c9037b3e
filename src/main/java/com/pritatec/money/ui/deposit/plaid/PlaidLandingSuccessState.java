/*
 * Second member-less landing state with one shared INSTANCE, compared by identity.
 */
package com.pritatec.money.ui.deposit.plaid;

public final class PlaidLandingSuccessState extends PlaidLandingState {
    public static final PlaidLandingSuccessState INSTANCE = new PlaidLandingSuccessState();
}
