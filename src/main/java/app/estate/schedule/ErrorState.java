/*
 * Result variant for an error that carries only whether a retry is in progress. Equality and
 * hashing both depend on that single flag.
 */
package app.estate.schedule;

public final class ErrorState extends ResultModel {

    public final boolean retrying;

    public ErrorState(boolean retrying) {
        this.retrying = retrying;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references return true at once. Otherwise only another ErrorState with the
        // same retrying value is equal, and null or any other type gives false.
        if (this != obj) {
            if (obj instanceof ErrorState) {
                ErrorState that = (ErrorState) obj;
                if (this.retrying == that.retrying) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.retrying);
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("Error(retrying=");
        return com.google.android.gms.internal.mlkit_vision_common.a_2.p(sb, this.retrying, ")");
    }
}
