/*
 * Pairs the info and confirm click callbacks with value semantics: two instances are equal when
 * both callbacks are equal. The hash is 31 times the confirm callback's hash plus the info
 * callback's hash, so equal instances hash alike.
 */
package jalnevo

class Clicks(
    onInfoClick: (Any?) -> Any?,
    onConfirmClick: (Any?, Any?) -> Any?
) {
    val onConfirmClick: (Any?, Any?) -> Any? = onConfirmClick
    val onInfoClick: (Any?) -> Any? = onInfoClick

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Clicks) {
            return false
        }
        if (onConfirmClick != other.onConfirmClick) {
            return false
        }
        if (onInfoClick != other.onInfoClick) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = onConfirmClick.hashCode() * 31
        return onInfoClick.hashCode() + result
    }

    override fun toString(): String {
        return "Clicks(onConfirmClick=" + onConfirmClick + ", onInfoClick=" + onInfoClick + ")"
    }
}
