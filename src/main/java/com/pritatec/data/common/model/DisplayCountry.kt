package com.pritatec.data.common.model

/** The static form of [displayCountry] that the bindings call with the country code. */
fun getDisplayCountry(countryCode: String): String = countryCode.displayCountry
