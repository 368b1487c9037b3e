/*
 * Item-level retry state with a shared INSTANCE and no fields; isActionable always reports true.
 */
package com.pritatec.invest.strategy.ui.overview;

import androidx.annotation.NonNull;

import ui.Actionable;

public final class RetryItemState extends ItemBase implements Actionable {
    @NonNull
    public static final RetryItemState INSTANCE = new RetryItemState();

    @Override
    public final boolean isActionable() {
        return true;
    }
}
