/*
 * Error state with a shared INSTANCE and no fields; isActionable always reports true, unlike
 * EmptyState.
 */
package com.pritatec.invest.strategy.ui.overview;

import androidx.annotation.NonNull;

import ui.Actionable;

public final class RetryState extends ErrorState implements Actionable {
    @NonNull
    public static final RetryState INSTANCE = new RetryState();

    @Override
    public final boolean isActionable() {
        return true;
    }
}
