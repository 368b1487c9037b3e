/*
 * Abstract base for manual deposit screen states; it declares no members.
 */
package com.pritatec.money.ui.deposit.manual;

public abstract class DepositManualState {}
