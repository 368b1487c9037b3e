/*
 * Abstract UiState parent of SwitchState, adding no members itself.
 */
package com.pritatec.invest.strategy.ui.overview;

public abstract class ToggleBase extends UiState {
}
