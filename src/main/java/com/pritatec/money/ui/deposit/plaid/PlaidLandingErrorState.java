/*
 * A landing-state value carrying one retrying flag; equality looks only at that flag, so any two
 * instances with the same flag are interchangeable, and hashCode follows the same flag so equal
 * objects land in the same hash bucket.
 */
package com.pritatec.money.ui.deposit.plaid;

public final class PlaidLandingErrorState extends PlaidLandingState {
    public final boolean retrying;

    public PlaidLandingErrorState(boolean retrying) {
        this.retrying = retrying;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof PlaidLandingErrorState)) {
                return false;
            }
            PlaidLandingErrorState other = (PlaidLandingErrorState) object;
            if (this.retrying != other.retrying) {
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
