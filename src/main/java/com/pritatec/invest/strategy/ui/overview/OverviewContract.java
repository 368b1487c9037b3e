/*
 * ViewModelFactory subtype that declares no methods of its own.
 */
package com.pritatec.invest.strategy.ui.overview;

import app.checkout.ViewModelFactory;

public interface OverviewContract extends ViewModelFactory {
}
