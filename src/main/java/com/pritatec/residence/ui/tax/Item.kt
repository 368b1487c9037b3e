/*
 * Holds an immutable snapshot of one tax residence row: its country, tax number, optional address
 * parts, primary and reduced-rate choices, and visibility flags.
 */
package com.pritatec.residence.ui.tax

import com.pritatec.data.common.model.CountryModel
import com.pritatec.residence.ui.tax.number.TaxNumber

/**
 * The city, address and postal code strings are nullable.
 */
data class Item(
    val countryOfTax: CountryModel,
    val taxNumber: TaxNumber,
    val city: String?,
    val isPrimary: Boolean,
    val address: String?,
    val postalCode: String?,
    val reducedTaxRate: Boolean,
    val showReducedTaxRate: Boolean,
    val showAddressFields: Boolean,
    val showAddField: Boolean
)
