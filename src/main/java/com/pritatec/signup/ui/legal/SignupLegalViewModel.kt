package com.pritatec.signup.ui.legal

import app.analytics6.AnalyticsHolder
import app.ui.base.BaseViewModel
import errors.ErrorHandler
import app.registration.SignupErrorHandler
import app.bootstrap.SessionServices as SignupRepository
import app.scheduler.SchedulerProvider

class SignupLegalViewModel(
    private val schedulers: SchedulerProvider,
    private val signupRepository: SignupRepository,
    val errorHandler: ErrorHandler,
    val analytics: AnalyticsHolder,
    private val args: SignupLegalArgs,
) : BaseViewModel() {

    val state = io.reactivex.rxjava3.subjects.PublishSubject.create<Any>()

    /**
     * The cast requires the injected handler to be a SignupErrorHandler; any other ErrorHandler
     * throws ClassCastException when this view model is built.
     */
    val uiEffects = LegalUiState(
        state = state,
        alertEvent = (errorHandler as SignupErrorHandler).alertEvents,
    )

}
