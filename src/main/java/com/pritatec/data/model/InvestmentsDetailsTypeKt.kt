/*
 * Maps each investment-details type to the drawable resource id that draws its progress indicator.
 */
package com.pritatec.data.model

import com.pritatec.data.R

fun InvestmentsDetailsType.progressDrawable(): Int {
    // The when has no else branch, so it must list every InvestmentsDetailsType constant; a new
    // constant will not compile until it is added here.
    return when(this) {
        InvestmentsDetailsType.LENDING_COMPANIES -> R.drawable.progress_quantity_black
        // Both average-based types share the percentage drawable.
        InvestmentsDetailsType.AVG_INTEREST_RATE,
        InvestmentsDetailsType.AVG_REMAINING_TERM -> R.drawable.progress_percentage_black
        InvestmentsDetailsType.COUNTRIES -> R.drawable.progress_globe_black
        InvestmentsDetailsType.INVESTMENT_STATUS_CURRENT -> R.drawable.progress_on_time
        InvestmentsDetailsType.INVESTMENT_STATUS_GRACE -> R.drawable.progress_grace
        InvestmentsDetailsType.INVESTMENT_STATUS_15_LATE -> R.drawable.progress_late_fifteen
        InvestmentsDetailsType.INVESTMENT_STATUS_30_LATE -> R.drawable.progress_late_thirty
        InvestmentsDetailsType.INVESTMENT_STATUS_60_LATE -> R.drawable.progress_late_sixty
        InvestmentsDetailsType.INVESTMENT_STATUS_DEFAULT -> R.drawable.progress_default
        InvestmentsDetailsType.INVESTMENT_STATUS_RECOVERY -> R.drawable.progress_recovery
        // DIVERSIFICATION and INVESTMENT_STATUS have no drawable, and calling this on them throws
        // an Error subclass, which a catch of Exception alone does not intercept.
        InvestmentsDetailsType.DIVERSIFICATION,
        InvestmentsDetailsType.INVESTMENT_STATUS -> throw UnsupportedClassVersionError("InvestmentsDetailsType unknown type for progressDrawable()")
    }
}
