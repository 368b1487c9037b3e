/*
 * Holds the per-step logic of ValidateCodeViewModel behind one Function1, with type picking the
 * branch. Type 6 (the else branch) and type 1 run as each code arrives. Type 2 builds the server
 * check, types 0 and 3 handle its failure, and types 4 and 5 run the resend countdown. Each branch
 * casts p1 to what its caller supplies: String, Throwable or Long. Only types 2 and 4 return
 * something other than Unit.
 */
package com.pritatec.sms.ui.validate

import app.data.api.ApiRequestTransformer
import io.reactivex.rxjava3.core.Completable
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.user.model.getApiName
import error.ErrorModel
import Te.*

/**
 * Handles the validation, error and countdown events of [ValidateCodeViewModel]; [type] selects the handler.
 */
class ValidateViewModelHandler(
    val viewModel: ValidateCodeViewModel,
    val type: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (type) {
            // Runs on a failed check before type 3: the entered code is emptied, loading is turned
            // off, then c is called on onResultSubject.
            0 -> {
                val viewModel = viewModel
                viewModel.state.pinCode.set("")
                viewModel.state.loading.set(false)
                viewModel.onResultSubject.c(Unit)
                return Unit
            }
            1 -> {
                viewModel.state.loading.set(true)
                return Unit
            }
            // The body carries the action's API name and the entered code as oneTimePassword; the
            // header carries a bearer value built from the session token.
            2 -> {
                val pinCode = p1 as String
                val viewModel = viewModel
                val repository = viewModel.repository
                val client = repository.apiClient
                val body = hashMapOf("action" to viewModel.action.getApiName(), "oneTimePassword" to pinCode)
                // Validates the code with the current access token; a failure passes the global
                // error handler first.
                val completable = repository.session.accessTokenSingle
                    .flatMapCompletable { token ->
                        client.apiHelper.withNetworkCheckCompletable(
                            client.apiConfig.confirmTwoFactor(client.apiHelper.getLanguageCode(), ApiRequestTransformer.bearer(token), body)
                        )
                    }
                    .onErrorResumeNext { error -> repository.globalErrorHandler.handleError(error).andThen(Completable.error(error)) }
                val schedulers = viewModel.schedulers
                // The request runs on the io scheduler and is observed on the main thread. On
                // error, type 0 runs before type 3, then onErrorComplete turns the failure into
                // completion so the caller's code stream is not ended.
                return completable
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainThreadScheduler())
                    .doOnError { ValidateViewModelHandler(viewModel, 0).invoke(it) }
                    .doOnComplete {
                        // The error flag is cleared before success is emitted, so observers of
                        // successSubject see no stale error.
                        viewModel.state.error.set(false)
                        viewModel.successSubject.onNext(Unit)
                    }
                    .doOnError { ValidateViewModelHandler(viewModel, 3).invoke(it) }
                    .onErrorComplete()
            }
            // An error entry matching oneTimePassword() is shown inline through error and
            // errorMsg. Otherwise the exception's kind decides which ErrorModel goes to
            // loginFailureSubject.
            3 -> {
                val throwable = p1 as Throwable
                timber.log.Timber.e(throwable, "ValidateCodeViewModel validate() failed")
                val application = throwable as? ResponseException.Application
                val error2fa = application?.error?.errors?.firstOrNull { i -> i.oneTimePassword() }
                val vm = viewModel
                if (error2fa != null) {
                    val state = vm.state
                    state.error.set(true)
                    state.errorMsg.set(error2fa.message)
                } else {
                    when (throwable) {
                        is ResponseException.Network -> {
                            vm.loginFailureSubject.c(ErrorModel("", throwable.source.message ?: ""))
                        }
                        is ResponseException.NoConnectivity -> {
                            vm.loginFailureSubject.c(ErrorModel("", throwable.msg))
                        }
                        is ResponseException.Application -> {
                            timber.log.Timber.e(throwable, "ValidateCodeViewModel critical failure")
                            val authError = throwable.error
                            val firstError = authError.errors.firstOrNull()
                            // Only errors meant for the user are shown with their text
                            val shownError = if (firstError != null && authError.humanReadable()) firstError else null
                            // With no first error, or an error that is not humanReadable, both
                            // title and message are empty strings.
                            vm.loginFailureSubject.c(ErrorModel(shownError?.title ?: "", shownError?.message ?: ""))
                            // These checks run after the failure model is sent and are
                            // independent, so both subjects can fire for one error.
                            if (authError.sms2faCodeExpired()) {
                                vm.toPopScreenSubject.c(Unit)
                            }
                            if (authError.sms2faWrongStatus()) {
                                vm.dismissSubject.c(Unit)
                            }
                        }
                        else -> {
                            timber.log.Timber.e(throwable, "ValidateCodeViewModel critical failure")
                            vm.loginFailureSubject.c(ErrorModel("", ""))
                        }
                    }
                }
                return Unit
            }
            // Turns the 1-based tick into seconds left: with the 120 second timeout, tick 1 gives
            // 119 and tick 120 gives 0.
            4 -> {
                val seconds = p1 as Long
                return viewModel.resendTimeoutSeconds - seconds
            }
            5 -> {
                val seconds = p1 as Long
                val state = viewModel.state
                state.resendCodeSeconds.set(seconds)
                return Unit
            }
            else -> {
                // Any non-empty code clears the error flag. An empty string, as type 0 sets after
                // a failure, leaves the flag as it is.
                val it = p1 as String
                if (it.length > 0) {
                    viewModel.state.error.set(false)
                }
                return Unit
            }
        }
    }
}
