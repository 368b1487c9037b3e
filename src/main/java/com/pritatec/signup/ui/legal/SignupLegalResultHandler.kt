/*
 * Builds the login callbacks for SignupLegalViewModel. Both callbacks first clear the loading
 * flag. Success logs a sign_up event and emits on toSuccess, and failure logs the throwable and
 * passes it to the error handler.
 */
package com.pritatec.signup.ui.legal

import com.pritatec.data.user.model.LoginResponseDO
import logging.Logger

internal class SignupLegalResultHandler(
    private val viewModel: SignupLegalViewModel
) {
    fun action1(): (LoginResponseDO) -> Unit = {
        viewModel.state.loading.set(false)
        viewModel.analytics.analyticsManager.logEvent(null, "sign_up")
        viewModel.toSuccess.onNext(Unit)
    }

    fun action2(): (Throwable) -> Unit = { error ->
        viewModel.state.loading.set(false)
        Logger.e(error, "SignupLegalViewModel failed")
        viewModel.errorHandler.handleError(error)
    }
}
