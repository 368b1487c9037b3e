/*
 * Declares nothing, so implementing it only tags a type.
 */
package com.pritatec.invest.strategy.ui.overview;

public interface StrategyOverviewMarker {
}
