/*
 * Describes one tax residence row. Id, primary flag, country choices and removability are fixed,
 * while country, tax number, reduced rate and address values are observable holders that the bound
 * form and the view model read and write.
 */
package com.pritatec.residence.ui.tax

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.pritatec.data.common.model.CountryModel
import com.pritatec.residence.ui.tax.number.TaxNumber

import app.databinding.fields.NonNullObservableField as LiveValue

data class ResidenceTaxItem(
    val id: Int,
    val isPrimary: Boolean,
    val countriesOfTax: List<CountryModel>,
    val removable: Boolean,
    val showReducedTaxRate: LiveValue<Boolean>,
    val reducedTaxRate: LiveValue<Boolean>,
    val countryOfTax: LiveValue<CountryModel>,
    val taxNumber: LiveValue<TaxNumber>,
    val city: ObservableField<String>?,
    val address: ObservableField<String>?,
    val postalCode: ObservableField<String>?,
    val showAddressFields: ObservableBoolean,
    val showAddField: ObservableBoolean,
)
