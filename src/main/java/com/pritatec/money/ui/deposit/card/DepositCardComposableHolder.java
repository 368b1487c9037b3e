/*
 * Holds three shared p_2 values built once at class load: cancelContent is built from the loading
 * view of DepositCardContent, successContent from its error view, and neutralContent from its
 * success view.
 */
package com.pritatec.money.ui.deposit.card;

import e0.p_2;

public abstract class DepositCardComposableHolder {
    public static final p_2 cancelContent;
    public static final p_2 successContent;
    public static final p_2 neutralContent;

    static {
        cancelContent = new p_2(false, -1439771804, DepositCardContent.errorContent);
        successContent = new p_2(false, 1745419277, DepositCardContent.buttonContent);
        neutralContent = new p_2(false, 2048306668, DepositCardContent.defaultContent);
    }
}
