/*
 * Decodes the server's "nextStep" field as a raw string and maps it onto VerificationStep through
 * the companion's constants, falling back to UNKNOWN with a warning. Keeping the raw string means
 * an unrecognised value does not fail decoding. An analyticsName extension gives each step its own
 * tracking name.
 */
package com.pritatec.verification.flow.network.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import logging.Logger

@Keep
@Serializable
data class VerificationStepDO(@SerialName("nextStep") val nextStepRaw: String) {

    /**
     * The mapping is a getter, so it runs again on every read, including each read of completed.
     * Example: "aml_monthly_turnover_of_investments" gives AML_MONTHLY_TURNOVER.
     */
    val nextStep: VerificationStep
        get() = when(nextStepRaw) {
            RAW_COMPANY -> VerificationStep.COMPANY
            RAW_PROOF_OF_RESIDENCE -> VerificationStep.PROOF_OF_RESIDENCE
            RAW_SOURCE_OF_FUNDS -> VerificationStep.AML_SOURCE_OF_FUNDS
            RAW_ECONOMIC_ACTIVITY -> VerificationStep.AML_ECONOMIC_ACTIVITY
            RAW_MONTHLY_TURNOVER -> VerificationStep.AML_MONTHLY_TURNOVER
            RAW_PEP -> VerificationStep.AML_PEP
            RAW_LOANS_TERMS_CONFIRMATION -> VerificationStep.LOANS_TERMS_CONFIRMATION
            RAW_TAX_RESIDENCE -> VerificationStep.RESIDENCE_TAX
            RAW_RESIDENCE_LIVE -> VerificationStep.RESIDENCE_LIVE
            RAW_GARSAVEX -> VerificationStep.GARSAVEX
            RAW_GARSAVEX_RESEND -> VerificationStep.GARSAVEX_RESEND
            RAW_COMPLETED -> VerificationStep.COMPLETED
            RAW_PENDING -> VerificationStep.PENDING
            else -> {
                // This warning is logged again each time nextStep is read for the same
                // unrecognised value.
                Logger.w("Unknown verification step=$nextStepRaw")
                VerificationStep.UNKNOWN
            }
        }

    /**
     * False for UNKNOWN and PENDING alike; only the exact "verification_completed" value makes it
     * true.
     */
    val completed: Boolean
        get() = nextStep == VerificationStep.COMPLETED

    companion object {

        /**
         * Matching is exact and case-sensitive, so for example "Garsavex" maps to UNKNOWN.
         */
        const val RAW_COMPANY = "legal_investor_company"
        const val RAW_PROOF_OF_RESIDENCE = "proof_of_residence"
        const val RAW_SOURCE_OF_FUNDS = "aml_source_of_funds"
        const val RAW_ECONOMIC_ACTIVITY = "aml_economic_activity"
        const val RAW_MONTHLY_TURNOVER = "aml_monthly_turnover_of_investments"
        const val RAW_PEP = "aml_politically_exposed_person"
        const val RAW_LOANS_TERMS_CONFIRMATION = "loan_terms_confirmation"

        const val RAW_RESIDENCE_LIVE = "residence_address"
        const val RAW_TAX_RESIDENCE = "tax_residence"
        const val RAW_GARSAVEX = "garsavex"
        /**
         * This raw name differs from the enum name: "reverification" maps to GARSAVEX_RESEND.
         */
        const val RAW_GARSAVEX_RESEND = "reverification"
        const val RAW_COMPLETED = "verification_completed"
        const val RAW_PENDING = "verification_pending"

    }
}

/**
 * The when has no else branch, so a new VerificationStep value fails to compile until it gets a
 * name here. These names differ from the raw server values; for example, AML_MONTHLY_TURNOVER is
 * "aml_monthly_turnover" here but "aml_monthly_turnover_of_investments" on the wire, and
 * RESIDENCE_LIVE is "residenceAddress".
 */
val VerificationStep.analyticsName: String
    get() = when (this) {
        VerificationStep.COMPANY -> "company"
        VerificationStep.RESIDENCE_LIVE -> "residenceAddress"
        VerificationStep.RESIDENCE_TAX -> "taxResidence"
        VerificationStep.AML_PEP -> "aml_pep"
        VerificationStep.AML_SOURCE_OF_FUNDS -> "aml_source_of_funds"
        VerificationStep.AML_ECONOMIC_ACTIVITY -> "aml_economic_activity"
        VerificationStep.AML_MONTHLY_TURNOVER -> "aml_monthly_turnover"
        VerificationStep.PROOF_OF_RESIDENCE -> "proof_of_residence"
        VerificationStep.GARSAVEX -> "garsavex"
        VerificationStep.GARSAVEX_RESEND -> "garsavex_resend"
        VerificationStep.LOANS_TERMS_CONFIRMATION -> "loan_terms_confirmation"
        VerificationStep.PENDING -> "pending"
        VerificationStep.COMPLETED -> "completed"
        VerificationStep.UNKNOWN -> "unknown"
    }
