package com.pritatec.suitability.ui.group

import androidx.databinding.ObservableBoolean as g_2
import io.reactivex.rxjava3.core.Observable as EventStream

/**
 * Only toString is overridden; equality and hashing still use all fields.
 */
data class NextButtonState(val enabled: g_2, val loading: g_2, val clicks: EventStream<Unit>) {

    override fun toString(): String = "Next(enabled=$enabled, loading=$loading, clicks=$clicks)"
}
