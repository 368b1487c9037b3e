/*
 * Value type for the card that explains which survey checks failed: a title resource, the bulleted
 * message text and one InfoModel for each failed check. Equality, hashing and toString cover all
 * three fields, so two cards built from the same survey result compare equal.
 */
package suitability.result

import ui.info.InfoModel

class WhyNotAvailable(val titleRes: Int, val message: String, val reasons: List<InfoModel>) :
    CardDepositReadyState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WhyNotAvailable) {
            return false
        }
        val whyNotAvailable = other
        if (this.titleRes != whyNotAvailable.titleRes) {
            return false
        }
        if (message != whyNotAvailable.message) {
            return false
        }
        return if (reasons != whyNotAvailable.reasons) {
            false
        } else true
    }

    /**
     * Combines the fields in declaration order with a multiplier of 31, using the same fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result: Int
        result = Integer.hashCode(titleRes)
        result = result * 31 + message.hashCode()
        result = result * 31 + reasons.hashCode()
        return result
    }

    override fun toString(): String {
        val sb: StringBuilder
        sb = StringBuilder("WhyNotAvailable(titleRes=")
        sb.append(titleRes)
        sb.append(", message=")
        sb.append(message)
        sb.append(", reasons=")
        sb.append(reasons)
        sb.append(")")
        return sb.toString()
    }
}
