/*
 * Maps each InterestSchedule to its display string resource; JvmName fixes the Java facade class,
 * so Java calls InterestScheduleKt.getTextRes(schedule).
 */
@file:JvmName("InterestScheduleKt")

package com.pritatec.data.model

import androidx.annotation.StringRes
import com.pritatec.data.R

@get:StringRes
val InterestSchedule.textRes: Int
    get() {
        // The when has no else branch, so a new enum constant fails compilation until it gets a
        // string here.
        return when (this) {
            InterestSchedule.QUARTERLY -> R.string.interest_pay_option_quarterly
            InterestSchedule.MONTHLY -> R.string.interest_pay_option_monthly
            InterestSchedule.ANNUAL -> R.string.interest_pay_option_annual
            InterestSchedule.SEMI_ANNUAL -> R.string.interest_pay_option_semi_annual
            InterestSchedule.UNKNOWN -> R.string.interest_pay_option_unknown
        }
    }
