/*
 * Error variant of the dashboard state, carrying one retrying flag that alone decides equality,
 * hashing and the text form, so two instances with the same flag compare equal.
 */
package com.pritatec.estate.ui.dashboard;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

public final class DashboardErrorState extends DashboardState {
    public final boolean retrying;

    public DashboardErrorState(boolean retrying) {
        this.retrying = retrying;
    }

    @Override
    public final boolean equals(Object obj) {
        // A same-reference check returns true before any field is compared.
        if (this != obj) {
            return (obj instanceof DashboardErrorState) && this.retrying == ((DashboardErrorState) obj).retrying;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.retrying);
    }

    @Override
    public final String toString() {
        return a_2.p(new StringBuilder("Error(retrying="), this.retrying, ")");
    }
}
