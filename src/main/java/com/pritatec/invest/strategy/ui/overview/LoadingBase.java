/*
 * Abstract UiState parent of TitleLoadingState, adding no members itself.
 */
package com.pritatec.invest.strategy.ui.overview;

public abstract class LoadingBase extends UiState {
}
