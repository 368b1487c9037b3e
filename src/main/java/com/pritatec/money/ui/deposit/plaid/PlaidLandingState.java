/*
 * Abstract base with no members for the landing screen's state values.
 */
package com.pritatec.money.ui.deposit.plaid;

public abstract class PlaidLandingState {}
