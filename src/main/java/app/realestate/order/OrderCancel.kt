/*
 * Holds the order id for a cancel action, printed as Cancel(orderId=...).
 */
package app.realestate.order

data class OrderCancel(val orderId: String) {
    override fun toString(): String = "Cancel(orderId=$orderId)"
}
