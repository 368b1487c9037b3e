/*
 * Dashboard state for an error, carrying one retrying flag; equals, hashCode and toString depend
 * only on that flag.
 */
package com.pritatec.bonds.ui.dashboard;

public final class DashboardErrorState extends DashboardState {
    public final boolean retrying;

    public DashboardErrorState(final boolean retrying) {
        this.retrying = retrying;
    }

    @Override
    public final boolean equals(final Object other) {
        // The same reference is equal at once; otherwise the other must be a DashboardErrorState
        // with the same flag, so Error(true) never equals Error(false).
        if (this != other) {
            if (other instanceof DashboardErrorState) {
                final DashboardErrorState dashboardErrorState = (DashboardErrorState) other;
                if (this.retrying != dashboardErrorState.retrying) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.retrying);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.mlkit_vision_common.a_2.p(new StringBuilder("Error(retrying="), this.retrying, ")");
    }
}
