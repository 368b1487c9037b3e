/*
 * Lists the advanced filter kinds, each bound to its JSON name, so that LCAdvancedFilterConfig
 * entries can name the filter their values belong to.
 */
package com.pritatec.data.invest.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LCAdvancedFilterType : Parcelable {
    @JsonProperty("loanType") LOAN_TYPE,
    @JsonProperty("buyback") BUYBACK,
    @JsonProperty("investmentStructure") INVESTMENT_STRUCTURE,
    @JsonProperty("loanStatus") LOAN_STATUS,
    @JsonProperty("pendingPaymentsStatus") PENDING_PAYMENTS_STATUS,
    @JsonProperty("amortizationMethod") AMORTIZATION_METHOD,
    @JsonProperty("scheduleExtension") SCHEDULE_EXTENSION,
    @JsonProperty("borrowerApr") BORROWER_APR,
    @JsonProperty("initialLtv") INITIAL_LTV,
    @JsonProperty("ltv") LTV,
    @JsonProperty("lateLoanExposure") LATE_LOAN_EXPOSURE,
    /**
     * Jackson uses this for filter names not listed above, but only when reading unknown enum
     * values as the default is enabled; otherwise such names fail.
     */
    @JsonEnumDefaultValue UNKNOWN
}
