/*
 * Pairs row snapshots with the list of tax countries.
 */
package com.pritatec.residence.ui.tax

import com.pritatec.data.common.model.CountryModel

data class TaxesModel(
    val items: List<Item>,
    val countriesOfTax: List<CountryModel>
)
