/*
 * Decides whether the residence form is complete from the latest value of each of its seven
 * inputs.
 */
package com.pritatec.residence.ui.live

import com.pritatec.data.common.model.CountryModel

class ResidenceLiveFormValidator(
    private val viewModel: ResidenceLiveViewModel
) : Function7<CountryModel, CountryModel, String, String, String, String, String, Boolean> {
    /**
     * Returns true only when neither country is CountryModel.none and every string has a
     * non-whitespace character. For example, a street of three spaces makes the result false.
     */
    override fun invoke(
        countryOfBirth: CountryModel,
        countryOfLive: CountryModel,
        city: String,
        street: String,
        postCode: String,
        callingCode: String,
        phoneNumber: String
    ): Boolean = countryOfBirth != CountryModel.none
            && countryOfLive != CountryModel.none
            && city.isNotBlank()
            && street.isNotBlank()
            && postCode.isNotBlank()
            && callingCode.isNotBlank()
            && phoneNumber.isNotBlank()
}
