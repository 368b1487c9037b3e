/*
 * Toggle state carrying one selected flag; equality, hash and text are all derived from it, so two
 * SwitchState(true) instances are equal.
 */
package com.pritatec.invest.strategy.ui.overview;

import androidx.annotation.NonNull;

public final class SwitchState extends ToggleBase {
    public final boolean selected;

    public SwitchState(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SwitchState)) {
            return false;
        }
        SwitchState state = (SwitchState) other;
        return selected == state.selected;
    }

    @Override
    public int hashCode() {
        // Matches Boolean.hashCode: 1231 when selected, 1237 otherwise.
        return Boolean.hashCode(selected);
    }

    @NonNull
    @Override
    public String toString() {
        return "Switch(selected=" + selected + ")";
    }
}
