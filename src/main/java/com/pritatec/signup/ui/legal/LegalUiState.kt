/*
 * Holds the legal screen's state: success and error event subjects, plus a loading flag.
 */
package com.pritatec.signup.ui.legal

import androidx.databinding.ObservableBoolean
import error.ErrorModel
import io.reactivex.rxjava3.subjects.PublishSubject

data class State(
    val toSuccess: PublishSubject<Unit>,
    val toError: PublishSubject<ErrorModel>,

    val loading: ObservableBoolean = ObservableBoolean(),
)
