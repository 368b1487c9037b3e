package com.pritatec.estate.ui.details

import app.realestate.DetailsToDepositDirections
import app.realestate.DetailsToPaymentScheduleDirections
import com.pritatec.estate.ui.invest.RealEstateDepositArgs
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleArgs

/** The details screen's actions that carry arguments: to the deposit and to the payment schedule. */
object RealSoldaNexFragmentDirections {
    fun detailsToDeposit(args: RealEstateDepositArgs) = DetailsToDepositDirections(args)

    fun detailsToPaymentSchedule(args: RealEstatePaymentScheduleArgs) = DetailsToPaymentScheduleDirections(args)
}
