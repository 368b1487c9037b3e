package com.pritatec.data.common.model

/** The getter form of [displayCountry] that Kotlin callers use on a country code. */
fun String.getDisplayCountry(): String = displayCountry
