/*
 * Lists the verification steps the client knows, with UNKNOWN for names it does not recognise;
 * @Keep and @Serializable keep it intact for serialization.
 */
package com.pritatec.verification.flow.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class VerificationStep {

    COMPANY,
    RESIDENCE_LIVE,
    RESIDENCE_TAX,
    AML_PEP,
    AML_SOURCE_OF_FUNDS,
    AML_ECONOMIC_ACTIVITY,
    AML_MONTHLY_TURNOVER,
    PROOF_OF_RESIDENCE,
    GARSAVEX,
    GARSAVEX_RESEND,
    LOANS_TERMS_CONFIRMATION,
    PENDING,
    COMPLETED,
    UNKNOWN;

}
