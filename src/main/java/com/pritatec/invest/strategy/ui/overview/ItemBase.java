/*
 * Abstract UiState parent of the empty, retry and ItemState item states.
 */
package com.pritatec.invest.strategy.ui.overview;

public abstract class ItemBase extends UiState {
}
