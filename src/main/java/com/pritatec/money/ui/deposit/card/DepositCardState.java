/*
 * Abstract base for deposit card states; it declares no members of its own.
 */
package com.pritatec.money.ui.deposit.card;

public abstract class DepositCardState {
}
