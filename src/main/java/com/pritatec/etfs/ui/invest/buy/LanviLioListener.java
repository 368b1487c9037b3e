/*
 * Single-method callback that is handed a BuyActions value through onChanged.
 */
package com.pritatec.etfs.ui.invest.buy;

public interface LanviLioListener {
    void onChanged(BuyActions actions);
}
