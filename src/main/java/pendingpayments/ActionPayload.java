/*
 * Single shared instance used as an item in the pending payments list.
 */
package pendingpayments;

public final class ActionPayload extends PendingPaymentsItem {
    public static final ActionPayload instance = new ActionPayload();
}
