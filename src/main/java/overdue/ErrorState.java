/*
 * Load state for an error, carrying one boolean, retrying. That flag alone decides equality,
 * hashing and the text form.
 */
package overdue;

public final class ErrorState extends LoadState {
    public final boolean retrying;

    public ErrorState(boolean retrying) {
        super();
        this.retrying = retrying;
        return;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            // Anything that is not an ErrorState, including null, falls through to false.
            if (object instanceof ErrorState) {
                ErrorState other = (ErrorState) object;
                if (this.retrying == other.retrying) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the flag that equals compares, so the two stay consistent.
        return Boolean.hashCode(this.retrying);
    }

    @Override
    public final String toString() {
        // Builds the text from the prefix Error(retrying=, the flag and a closing parenthesis.
        return com.google.android.gms.internal.mlkit_vision_common.a_2.p(new StringBuilder("Error(retrying="), this.retrying, ")");
    }
}
