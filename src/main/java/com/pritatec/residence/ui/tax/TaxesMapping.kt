package com.pritatec.residence.ui.tax

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.fields.NonNullObservableField

/**
 * The form's rows as plain values. Observable fields are read once, so later edits do not reach
 * the summary; the countries come from the first row (none for an empty list).
 */
internal fun List<ResidenceTaxItem>.toTaxSummary(): TaxesModel = TaxesModel(
    map {
        Item(
            countryOfTax = it.countryOfTax.get(),
            taxNumber = it.taxNumber.get(),
            city = it.city?.get(),
            isPrimary = it.isPrimary,
            address = it.address?.get(),
            postalCode = it.postalCode?.get(),
            reducedTaxRate = it.reducedTaxRate.get(),
            showReducedTaxRate = it.showReducedTaxRate.get(),
            showAddressFields = it.showAddressFields.get(),
            showAddField = it.showAddField.get(),
        )
    },
    firstOrNull()?.countriesOfTax ?: emptyList(),
)

/**
 * One observable row per entry; ids follow list order, every row shares the countries list, and
 * every row but the primary one can be removed.
 */
internal fun TaxesModel.toTaxItems(): List<ResidenceTaxItem> = items.mapIndexed { i, item ->
    ResidenceTaxItem(
        id = i,
        isPrimary = item.isPrimary,
        countriesOfTax = countriesOfTax,
        removable = !item.isPrimary,
        showReducedTaxRate = NonNullObservableField(item.showReducedTaxRate),
        reducedTaxRate = NonNullObservableField(item.reducedTaxRate),
        countryOfTax = NonNullObservableField(item.countryOfTax),
        taxNumber = NonNullObservableField(item.taxNumber),
        city = ObservableField<String>(item.city),
        address = ObservableField<String>(item.address),
        postalCode = ObservableField<String>(item.postalCode),
        showAddressFields = ObservableBoolean(item.showAddressFields),
        showAddField = ObservableBoolean(item.showAddField),
    )
}
