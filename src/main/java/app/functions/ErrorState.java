/*
 * The error referral state, carrying one retrying flag. Two instances are equal exactly when their
 * flags match, and hashCode follows the flag, so equal states hash alike. toString hands a builder
 * holding "Error(retrying=", the flag and ")" to a_2.p.
 */
package app.functions;

public final class ErrorState extends ReferralState {
    public final boolean retrying;

    public ErrorState(boolean z) {
        this.retrying = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ErrorState) {
            // Any object that isn't an ErrorState, including null, fails the instanceof test and
            // is not equal.
            if (this.retrying == ((ErrorState) obj).retrying) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.retrying);
    }

    @Override // java.lang.Object
    public final String toString() {
        return com.google.android.gms.internal.mlkit_vision_common.a_2.p(new StringBuilder("Error(retrying="), this.retrying, ")");
    }
}
