/*
 * Abstract UiState parent for error states, such as RetryState.
 */
package com.pritatec.invest.strategy.ui.overview;

public abstract class ErrorState extends UiState {
}
