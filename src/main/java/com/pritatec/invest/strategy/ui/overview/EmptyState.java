/*
 * UiState singleton with no fields; equality is by identity with INSTANCE.
 */
package com.pritatec.invest.strategy.ui.overview;

public final class EmptyState extends UiState {
    public static final EmptyState INSTANCE = new EmptyState();
}
