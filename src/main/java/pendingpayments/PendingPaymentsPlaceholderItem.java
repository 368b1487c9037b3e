/*
 * Single shared placeholder item for the pending payments list.
 */
package pendingpayments;

public final class PendingPaymentsPlaceholderItem extends PendingPaymentsItem {
    public static final PendingPaymentsPlaceholderItem instance = new PendingPaymentsPlaceholderItem();
}
