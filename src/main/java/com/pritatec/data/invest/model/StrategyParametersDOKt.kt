/*
 * Maps each LCAdvancedFilterType to a snake_case analytics key and to Android string resource ids
 * for its title, subtitle and info text. JvmName pins the Java-visible class to
 * StrategyParametersDOKt instead of the default StrategyParametersDOKtKt, which would be derived
 * from the file name.
 */
@file:JvmName("StrategyParametersDOKt")

package com.pritatec.data.invest.model

import androidx.annotation.StringRes
import com.pritatec.data.R

/**
 * The when lists every constant with no else branch, so adding a constant fails compilation until
 * it gets a key here. Keys do not always follow the constant name: for example, BUYBACK becomes
 * "buyback_obligation" and PENDING_PAYMENTS_STATUS becomes "pending_payments".
 */
val LCAdvancedFilterType.analyticsName
    get() = when (this) {
        LCAdvancedFilterType.LOAN_TYPE -> "loan_type"
        LCAdvancedFilterType.BUYBACK -> "buyback_obligation"
        LCAdvancedFilterType.INVESTMENT_STRUCTURE -> "investment_structure"
        LCAdvancedFilterType.LOAN_STATUS -> "loan_status"
        LCAdvancedFilterType.PENDING_PAYMENTS_STATUS -> "pending_payments"
        LCAdvancedFilterType.AMORTIZATION_METHOD -> "amortization_method"
        LCAdvancedFilterType.SCHEDULE_EXTENSION -> "schedule_extension"
        LCAdvancedFilterType.BORROWER_APR -> "borrower_apr"
        LCAdvancedFilterType.INITIAL_LTV -> "initial_ltv"
        LCAdvancedFilterType.LTV -> "ltv"
        LCAdvancedFilterType.LATE_LOAN_EXPOSURE -> "late_loan_exposure"
        LCAdvancedFilterType.UNKNOWN -> ""
    }
@StringRes
fun LCAdvancedFilterType.titleRes() = when (this) {
    LCAdvancedFilterType.LOAN_TYPE -> R.string.advanced_filter_loan_type_title
    LCAdvancedFilterType.BUYBACK -> R.string.advanced_filter_buy_back_title
    LCAdvancedFilterType.INVESTMENT_STRUCTURE -> R.string.advanced_filter_investment_structure_title
    LCAdvancedFilterType.LOAN_STATUS -> R.string.advanced_filter_loan_status_title
    LCAdvancedFilterType.PENDING_PAYMENTS_STATUS -> R.string.advanced_filter_pending_payments_title
    // Resource names differ from the constants here and below: AMORTIZATION_METHOD uses amortised,
    // SCHEDULE_EXTENSION rescheduled, INITIAL_LTV disposable_collateral and LTV
    // performing_collateral.
    LCAdvancedFilterType.AMORTIZATION_METHOD -> R.string.advanced_filter_amortised_title
    LCAdvancedFilterType.SCHEDULE_EXTENSION -> R.string.advanced_filter_rescheduled_title
    LCAdvancedFilterType.BORROWER_APR -> R.string.advanced_filter_borrower_apr_title
    LCAdvancedFilterType.INITIAL_LTV -> R.string.advanced_filter_disposable_collateral_title
    LCAdvancedFilterType.LTV -> R.string.advanced_filter_performing_collateral_title
    LCAdvancedFilterType.LATE_LOAN_EXPOSURE -> R.string.advanced_filter_late_loan_exposure_title
    LCAdvancedFilterType.UNKNOWN -> R.string.generic_undefined_value
}

/**
 * Only four types have their own subtitle. The else branch sends every other type, including any
 * constant added later, to the generic undefined text without a compile error.
 */
@StringRes
fun LCAdvancedFilterType.subtitleRes() = when (this) {
    LCAdvancedFilterType.PENDING_PAYMENTS_STATUS -> R.string.advanced_filter_pending_payments_subtitle
    LCAdvancedFilterType.AMORTIZATION_METHOD -> R.string.advanced_filter_amortised_subtitle
    LCAdvancedFilterType.SCHEDULE_EXTENSION -> R.string.advanced_filter_rescheduled_subtitle
    LCAdvancedFilterType.LATE_LOAN_EXPOSURE -> R.string.advanced_filter_late_loan_exposure_subtitle
    else -> R.string.generic_undefined_value
}

/**
 * Exhaustive; LOAN_TYPE, BUYBACK, LATE_LOAN_EXPOSURE and UNKNOWN have no info text of their own
 * and use the generic undefined value.
 */
@StringRes
fun LCAdvancedFilterType.infoRes() = when (this) {
    LCAdvancedFilterType.LOAN_TYPE -> R.string.generic_undefined_value
    LCAdvancedFilterType.BUYBACK -> R.string.generic_undefined_value
    LCAdvancedFilterType.INVESTMENT_STRUCTURE -> R.string.advanced_filter_investment_structure_info
    LCAdvancedFilterType.LOAN_STATUS -> R.string.advanced_filter_loan_status_info
    LCAdvancedFilterType.PENDING_PAYMENTS_STATUS -> R.string.advanced_filter_pending_payments_info
    LCAdvancedFilterType.AMORTIZATION_METHOD -> R.string.advanced_filter_amortised_info
    LCAdvancedFilterType.SCHEDULE_EXTENSION -> R.string.advanced_filter_rescheduled_info
    LCAdvancedFilterType.BORROWER_APR -> R.string.advanced_filter_borrower_apr_info
    LCAdvancedFilterType.INITIAL_LTV -> R.string.advanced_filter_disposable_collateral_info
    LCAdvancedFilterType.LTV -> R.string.advanced_filter_performing_collateral_info
    LCAdvancedFilterType.LATE_LOAN_EXPOSURE -> R.string.generic_undefined_value
    LCAdvancedFilterType.UNKNOWN -> R.string.generic_undefined_value
}
