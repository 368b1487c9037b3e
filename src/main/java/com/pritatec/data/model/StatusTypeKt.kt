/*
 * Turns each StatusType into Android string resource ids: one function returns a short title and
 * the other returns the longer details text for the same status.
 */
package com.pritatec.data.model

import com.pritatec.data.R

/**
 * Both functions use when without else, so a new StatusType constant will not compile until both
 * functions have a branch for it.
 */
@Suppress("ComplexMethod")
fun StatusType.getDescriptionStringResource(): Int {
    return when(this) {
        StatusType.TEMPORARY_PAYMENT_DISRUPTION -> R.string.at_risk_status_temporary_payment_disruption_details
        StatusType.NEGOTIATION -> R.string.at_risk_status_negotiation_details
        StatusType.RESTRUCTURING -> R.string.at_risk_status_restructuring_details
        StatusType.LITIGATION -> R.string.at_risk_status_litigation_details
        StatusType.LIQUIDATION -> R.string.at_risk_status_liquidation_details
        StatusType.RESOLVED -> R.string.at_risk_status_resolved_details
    }
}

/**
 * Returns the title string that pairs with the details string returned above for the same status.
 */
fun StatusType.getStatusStringResource(): Int {
    return when(this) {
        StatusType.TEMPORARY_PAYMENT_DISRUPTION -> R.string.at_risk_status_temporary_payment_disruption_title
        StatusType.NEGOTIATION -> R.string.at_risk_status_negotiation_title
        StatusType.RESTRUCTURING -> R.string.at_risk_status_restructuring_title
        StatusType.LITIGATION -> R.string.at_risk_status_litigation_title
        StatusType.LIQUIDATION -> R.string.at_risk_status_liquidation_title
        StatusType.RESOLVED -> R.string.at_risk_status_resolved_title
    }
}
