/*
 * Bundles the residence-live screen's observable fields for the view model to build and bind: two
 * country lists, the form input, the prohibited signal and the next-step state.
 */
package com.pritatec.residence.ui.live

import com.pritatec.data.common.model.CountryModel
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.core.Observable

data class ResidenceLiveState(
    val countriesOfBirth: NonNullObservableField<List<CountryModel>>,
    val countriesOfLive: NonNullObservableField<List<CountryModel>>,
    val input: ResidenceLiveInput,
    val toProhibited: Observable<Unit>,
    val next: ResidenceLiveNextState,
) {
    override fun toString(): String =
        "State(countriesOfBirth=$countriesOfBirth, countriesOfLive=$countriesOfLive, input=$input, toProhibited=$toProhibited, next=$next)"
}
