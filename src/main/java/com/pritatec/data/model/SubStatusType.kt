/*
 * Lists sub-status values. kotlinx.serialization reads and writes each one under the snake_case
 * name in its SerialName annotation, and the enum can also be used with Java serialization.
 */
package com.pritatec.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SubStatusType : java.io.Serializable {
    @SerialName("due_diligence_checks")
    DUE_DILIGENCE_CHECKS,

    @SerialName("currency_control_checks")
    CURRENCY_CONTROL_CHECKS,

    @SerialName("agreed_exit")
    AGREED_EXIT,

    @SerialName("repayment_agreement")
    REPAYMENT_AGREEMENT,

    @SerialName("enforcing_claim_rights")
    ENFORCING_CLAIM_RIGHTS,

    @SerialName("enforcing_liquidation")
    ENFORCING_LIQUIDATION,

    @SerialName("other_legal_actions")
    OTHER_LEGAL_ACTIONS,
}
