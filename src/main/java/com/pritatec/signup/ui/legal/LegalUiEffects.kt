package com.pritatec.signup.ui.legal

import error.ErrorModel
import events.EventSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/** What the signup legal screen reacts to: the view model's state events and the error alerts of its requests. */
data class LegalUiState(
    val state: State,
    val alertEvent: EventSubject<ErrorModel>,
)
