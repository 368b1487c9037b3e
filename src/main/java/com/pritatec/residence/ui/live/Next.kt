/*
 * Holds the submit button's state: loading and enabled both start false, and the fragment
 * subscribes to toSuccess.
 */
package com.pritatec.residence.ui.live

import io.reactivex.rxjava3.core.Observable
import androidx.databinding.ObservableBoolean

data class Next(
    val loading: ObservableBoolean = ObservableBoolean(),
    val enabled: ObservableBoolean = ObservableBoolean(),
    val toSuccess: Observable<Unit>
)
