/*
 * Turns a region code into its country name in the default locale; ill-formed codes throw.
 */
package com.pritatec.data.common.model

import java.util.Locale

val String.displayCountry: String
    get() = Locale.Builder().setRegion(this).build()
        .displayCountry
