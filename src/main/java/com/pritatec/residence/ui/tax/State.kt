/*
 * Holds the screen state: the row list, subjects for the tax number error and prohibited sheets,
 * and Next state.
 */
package com.pritatec.residence.ui.tax

import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl as ItemListState
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Dialog view state members delegate to contentState.
 */
data class State(
    val contentState: ItemListState = ItemListState(),
    val toTaxNumberError: PublishSubject<com.pritatec.residence.ui.tax.number.TaxNumberArgs>,
    val toProhibited: PublishSubject<Unit>,
    val next: NextState
) : InfoDialogViewState by contentState
