/*
 * Error LoadState carrying one retrying flag. Two instances are equal exactly when their flags
 * match, and hashCode uses only that flag, which keeps it consistent with equals.
 */
package app.bonds.details;

public final class RetryableErrorUiState extends LoadState {
    public final boolean retrying;

    public RetryableErrorUiState(boolean retrying) {
        this.retrying = retrying;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetryableErrorUiState) {
                return this.retrying == ((RetryableErrorUiState) obj).retrying;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.retrying);
    }

    public final String toString() {
        return com.google.android.gms.internal.mlkit_vision_common.a_2.p(new StringBuilder("Error(retrying="), this.retrying, ")");
    }
}
