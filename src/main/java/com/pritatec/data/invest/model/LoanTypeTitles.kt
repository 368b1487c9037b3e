package com.pritatec.data.invest.model

import androidx.annotation.StringRes

/**
 * The product name of a loan type, as the recap's portfolio message shows it; UNKNOWN has none
 * and shows the generic unknown label.
 */
@StringRes
fun LoanType.getTitleRes(): Int = when (this) {
    LoanType.PAWNBROKING -> R.string.tos_product_pawnbroking
    LoanType.AGRICULTURAL -> R.string.tos_product_agricultural
    LoanType.INVOICE_FINANCING -> R.string.tos_product_invoice_financing
    LoanType.SHORT_TERM -> R.string.tos_product_short_term
    LoanType.BUSINESS -> R.string.tos_product_business
    LoanType.CAR -> R.string.tos_product_car
    LoanType.FORWARD_FLOW -> R.string.tos_product_forward_flow
    LoanType.MORTGAGE -> R.string.tos_product_mortgage
    LoanType.PERSONAL -> R.string.tos_product_personal
    LoanType.UNKNOWN -> R.string.generic_unknown
}
