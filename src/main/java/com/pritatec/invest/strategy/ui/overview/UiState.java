/*
 * Empty abstract root of the loading, item, toggle, error and empty states.
 */
package com.pritatec.invest.strategy.ui.overview;

public abstract class UiState {
}
