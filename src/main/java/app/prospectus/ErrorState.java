/*
 * Error variant of ProspectusState carrying a retrying flag. Equality and the hash code depend
 * only on that flag, so any two error states with the same flag are interchangeable.
 */
package app.prospectus;

public final class ErrorState extends ProspectusState {
    public final boolean retrying;

    public ErrorState(boolean retrying) {
        this.retrying = retrying;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof here admits only ErrorState itself.
        if (other instanceof ErrorState) {
            return this.retrying == ((ErrorState) other).retrying;
        }
        return false;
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
