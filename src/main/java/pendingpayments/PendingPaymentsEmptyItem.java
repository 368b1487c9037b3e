/*
 * Empty-state list item with no fields. Every instance equals every other, and all share one hash.
 */
package pendingpayments;

public final class PendingPaymentsEmptyItem extends PendingPaymentsItem {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingPaymentsEmptyItem)) {
            return false;
        }
        ((PendingPaymentsEmptyItem) o).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two resource ids shown in toString, with the first multiplied by 31.
        int hash = Integer.hashCode(2132018544) * 31;
        return Integer.hashCode(2132018543) + hash;
    }

    @Override
    public final String toString() {
        return "Empty(titleRes=2132018544, subtitleRes=2132018543)";
    }
}
