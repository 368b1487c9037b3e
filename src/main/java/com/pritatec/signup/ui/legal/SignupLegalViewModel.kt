package com.pritatec.signup.ui.legal

import app.analytics6.AnalyticsHolder
import app.ui.base.BaseViewModel
import errors.ErrorHandler
import app.registration.SignupErrorHandler
import app.bootstrap.SessionServices as SignupRepository
import app.scheduler.SchedulerProvider

class SignupLegalViewModel(
    val schedulers: SchedulerProvider,
    private val signupRepository: SignupRepository,
    val errorHandler: ErrorHandler,
    val analytics: AnalyticsHolder,
    val args: SignupLegalArgs,
) : BaseViewModel() {

    /**
     * The cast requires the injected handler to be a SignupErrorHandler; any other ErrorHandler
     * throws ClassCastException when this view model is built. Its alerts are the screen's errors.
     */
    val state = State(
        toSuccess = io.reactivex.rxjava3.subjects.PublishSubject.create(),
        toError = (errorHandler as SignupErrorHandler).alertEvents,
    )

    /** The success signal, as the result handler names it. */
    val toSuccess get() = state.toSuccess

    /** What the confirm click registers the user through (the binding builds the call). */
    val interactor get() = signupRepository

    val uiEffects = LegalUiState(
        state = state,
        alertEvent = state.toError,
    )

}
