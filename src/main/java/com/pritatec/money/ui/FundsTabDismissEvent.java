/*
 * Stateless FundsTabEvent with no fields; INSTANCE is the shared value.
 */
package com.pritatec.money.ui;

public final class FundsTabDismissEvent extends FundsTabEvent {

    public static final FundsTabDismissEvent INSTANCE = new FundsTabDismissEvent();
}
