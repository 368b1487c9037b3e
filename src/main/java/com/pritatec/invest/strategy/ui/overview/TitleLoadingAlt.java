/*
 * Actionable loading state under LoadingAltBase that carries a string resource id; equality and
 * hash depend only on that id, and isActionable always reports true.
 */
package com.pritatec.invest.strategy.ui.overview;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import ui.Actionable;

public final class TitleLoadingAlt extends LoadingAltBase implements Actionable {
    public final int titleResAltId;

    public TitleLoadingAlt(@StringRes int titleResAltId) {
        this.titleResAltId = titleResAltId;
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
        if (other instanceof TitleLoadingAlt) {
            TitleLoadingAlt state = (TitleLoadingAlt) other;
            return titleResAltId == state.titleResAltId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(titleResAltId);
    }

    @NonNull
    @Override
    public String toString() {
        // The text reads Loading(...), the same as TitleLoadingState, so log output alone does not
        // tell the two types apart.
        return "Loading(titleRes=" + titleResAltId + ")";
    }
}
