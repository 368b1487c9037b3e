/*
 * Maps each sub-status to the Android string resource id that labels it, so callers resolve
 * display text through resources.
 */
package com.pritatec.data.model

fun SubStatusType.getStringFromResources(): Int {
    // No else branch: a new SubStatusType constant stops compilation here until it is given a
    // string.
    return when (this) {
        SubStatusType.DUE_DILIGENCE_CHECKS -> R.string.sub_status_due_diligence_checks
        SubStatusType.CURRENCY_CONTROL_CHECKS -> R.string.sub_status_currency_control_checks
        SubStatusType.AGREED_EXIT -> R.string.sub_status_agreed_exit
        SubStatusType.REPAYMENT_AGREEMENT -> R.string.sub_status_repayment_agreement
        SubStatusType.ENFORCING_CLAIM_RIGHTS -> R.string.sub_status_enforcing_claim_rights
        SubStatusType.ENFORCING_LIQUIDATION -> R.string.sub_status_enforcing_liquidation
        SubStatusType.OTHER_LEGAL_ACTIONS -> R.string.sub_status_other_legal_actions
    }
}
