package com.pritatec.estate.network.model

/** The getter form of [textRes] that Kotlin callers use. */
fun PaymentScheduleStatus.getTextRes(): Int = textRes
