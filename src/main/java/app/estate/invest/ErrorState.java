/*
 * InvestmentModel variant carrying one retrying flag. Two instances are equal exactly when their
 * flags match, and they hash the same.
 */
package app.estate.invest;

public final class ErrorState extends InvestmentModel {
    public final boolean retrying;

    public ErrorState(boolean retrying) {
        this.retrying = retrying;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof ErrorState) && this.retrying == ((ErrorState) other).retrying) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Boolean.hashCode(this.retrying);
    }

    public String toString() {
        // Builds the text from the prefix "Error(retrying=", the flag and ")" via a_2.p.
        return com.google.android.gms.internal.mlkit_vision_common.a_2.p(new StringBuilder("Error(retrying="), this.retrying, ")");
    }
}
