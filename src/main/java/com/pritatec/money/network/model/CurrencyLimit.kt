/*
 * Holds nullable numeric bounds with their text; min defaults to 0, max to null.
 */
package com.pritatec.money.network.model

data class CurrencyLimit(
    val min: Int? = 0,
    val max: Int? = null,
    val minText: String,
    val maxText: String
)
