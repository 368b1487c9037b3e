/*
 * Sends a change in one watched field to updateState together with the row and a country. Index 0
 * comes from the countryOfTax source, so the emitted value is already the new country. Every other
 * index rereads countryOfTax from the item.
 */
package com.pritatec.residence.ui.tax

import com.pritatec.data.common.model.CountryModel

class ResidenceTaxItemCallback(
    val viewModel: ResidenceTaxViewModel,
    val item: ResidenceTaxItem,
    val index: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> viewModel.updateState(item, p1 as CountryModel)
            1 -> viewModel.updateState(item, item.countryOfTax.get())
            2 -> viewModel.updateState(item, item.countryOfTax.get())
            3 -> viewModel.updateState(item, item.countryOfTax.get())
            else -> viewModel.updateState(item, item.countryOfTax.get())
        }
    }
}
