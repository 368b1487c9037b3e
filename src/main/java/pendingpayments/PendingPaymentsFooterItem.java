/*
 * Footer list item with no fields. All instances are equal and share one constant hash.
 */
package pendingpayments;

public final class PendingPaymentsFooterItem extends PendingPaymentsItem {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingPaymentsFooterItem)) {
            return false;
        }
        ((PendingPaymentsFooterItem) o).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Depends only on the resource id shown in toString, so it never varies.
        return Integer.hashCode(2132018545);
    }

    @Override
    public final String toString() {
        return "Footer(statisticsTitleRes=2132018545)";
    }
}
