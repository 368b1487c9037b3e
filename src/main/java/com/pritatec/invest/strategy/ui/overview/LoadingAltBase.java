/*
 * Abstract UiState parent of TitleLoadingAlt, adding no members itself.
 */
package com.pritatec.invest.strategy.ui.overview;

public abstract class LoadingAltBase extends UiState {
}
