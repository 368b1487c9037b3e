/*
 * Callback that hands over one StrategyField result.
 */
package com.pritatec.invest.strategy.ui.automated;

import app.di.StrategyField;

public interface DradaNorListener {

    void onResultReceived(StrategyField strategyField);
}
