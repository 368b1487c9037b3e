/*
 * Groups a next button's observable enabled and loading flags with its click stream, and prints
 * all three compactly.
 */
package com.pritatec.suitability.ui.group

import androidx.databinding.ObservableBoolean
import io.reactivex.rxjava3.core.Observable

data class NextButtonState(val enabled: ObservableBoolean, val loading: ObservableBoolean, val clicks: Observable<Unit>) {

    override fun toString(): String = "Next(enabled=$enabled, loading=$loading, clicks=$clicks)"
}
