package com.pritatec.bonds.network.model

import com.pritatec.data.model.InterestSchedule
import com.pritatec.data.model.textRes

/** The getter forms of the bond fields' textRes that Kotlin callers use. */
fun BondType.getTextRes(): Int = textRes

fun BondExposureType.getTextRes(): Int = textRes

fun InterestSchedule.getTextRes(): Int = textRes
