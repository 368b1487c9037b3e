/*
 * Empty interface for the deposit card package; it declares no methods.
 */
package com.pritatec.money.ui.deposit.card;

public interface DepositCardCallback {
}
