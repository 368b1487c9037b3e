/*
 * Groups a currency's accounts for deposits, read by kotlinx.serialization and passable as
 * java.io.Serializable.
 */
package com.pritatec.money.network.model

import kotlinx.serialization.SerialName
import java.io.Serializable

/**
 * Written out in full because java.io.Serializable is imported; the JSON key "abbreviation" fills
 * currencyAbbreviation.
 */
@kotlinx.serialization.Serializable
data class Deposit(
        val isoCode: Int,
        @SerialName("abbreviation") val currencyAbbreviation: String,
        val accounts: List<Account>
) : Serializable
