/*
 * Load state for an empty result, carrying one boolean, isRefreshing. That flag alone drives
 * equality, hashing and the text form.
 */
package overdue;

public final class EmptyState extends LoadState {
    public final boolean isRefreshing;

    public EmptyState(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another EmptyState with the same flag: Empty(true) matches Empty(true)
            // but not Empty(false) or null.
            return (obj instanceof EmptyState) && this.isRefreshing == ((EmptyState) obj).isRefreshing;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same flag that equals compares, so equal values hash alike.
        return Boolean.hashCode(this.isRefreshing);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.mlkit_vision_common.a_2.p(new StringBuilder("Empty(isRefreshing="), this.isRefreshing,
                ")");
    }
}
