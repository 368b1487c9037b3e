/*
 * Abstract UiState subtype that adds no members of its own.
 */
package com.pritatec.invest.strategy.ui.overview;

public abstract class ContentState extends UiState {
}
