/*
 * Empty abstract base type; FundsTabDismissEvent is one subtype.
 */
package com.pritatec.money.ui;

public abstract class FundsTabEvent {
}
