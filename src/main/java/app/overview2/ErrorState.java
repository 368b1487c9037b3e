/*
 * UI state for an error screen that carries one retrying flag. Equality, hash and text form all
 * depend only on that flag.
 */
package app.overview2;

public final class ErrorState extends BaseUiState {
    public final boolean retrying;

    public ErrorState(boolean retrying) {
        this.retrying = retrying;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Two ErrorState values with the same flag are equal; new ErrorState(true) equals any
            // other new ErrorState(true).
            return (other instanceof ErrorState) && this.retrying == ((ErrorState) other).retrying;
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
