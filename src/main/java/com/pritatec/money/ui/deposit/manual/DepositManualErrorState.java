/*
 * Error state for the manual deposit screen that carries a single retrying flag, with equality
 * based on that flag.
 */
package com.pritatec.money.ui.deposit.manual;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

public final class DepositManualErrorState extends DepositManualState {

    public final boolean retrying;

    public DepositManualErrorState(boolean z) {
        this.retrying = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DepositManualErrorState) {
                if (this.retrying == ((DepositManualErrorState) obj).retrying) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses Boolean.hashCode, which gives 1231 for true and 1237 for false and stays consistent
        // with equals.
        return Boolean.hashCode(this.retrying);
    }

    public final String toString() {
        // The output starts with "Error(retrying=", and a_2.p receives the flag and the closing
        // ")".
        return a_2.p(new StringBuilder("Error(retrying="), this.retrying, ")");
    }
}
