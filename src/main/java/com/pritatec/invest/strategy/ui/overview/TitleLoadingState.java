/*
 * Actionable loading state under LoadingBase that carries a string resource id; equality and hash
 * depend only on that id, and isActionable always reports true.
 */
package com.pritatec.invest.strategy.ui.overview;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import ui.Actionable;

public final class TitleLoadingState extends LoadingBase implements Actionable {
    public final int titleResId;

    public TitleLoadingState(@StringRes int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public final boolean isActionable() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A TitleLoadingAlt with the same id is not equal, because this instanceof test needs this
        // exact type.
        if (other instanceof TitleLoadingState) {
            TitleLoadingState state = (TitleLoadingState) other;
            return titleResId == state.titleResId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(titleResId);
    }

    @NonNull
    @Override
    public String toString() {
        return "Loading(titleRes=" + titleResId + ")";
    }
}
