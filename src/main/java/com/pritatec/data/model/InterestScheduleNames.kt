package com.pritatec.data.model

/** The getter form of [textRes] that Kotlin callers use. */
fun InterestSchedule.getTextRes(): Int = textRes
