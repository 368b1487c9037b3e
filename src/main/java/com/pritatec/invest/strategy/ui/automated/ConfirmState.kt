/*
 * Confirmation step message plus observable visibility and loading flags, both starting false.
 */
package com.pritatec.invest.strategy.ui.automated

import androidx.databinding.ObservableBoolean

data class ConfirmState(
    val message: String,
    val visible: ObservableBoolean = ObservableBoolean(false),
    val loading: ObservableBoolean = ObservableBoolean(false)
)
