/*
 * Applies view model events to State by mode: 0 shows an error text, 1 logs a failure, stops
 * loading and hands the error to the signup handler, 2 follows email input, and any other mode
 * stops loading and passes personal-info args to submitSubject.
 */
package app.signup.email

import com.pritatec.signup.ui.personal.PersonalInfoArgs
import logging.Logger
import app.registration.SignupErrorHandler
import Te.c

class EnterEmailViewModelCallback(val viewModel: EnterEmailViewModel, val mode: Int) : (Any) -> Unit {
    override operator fun invoke(it: Any): Unit {
        when (mode) {
            0 -> viewModel.state.errorText.set(it as String)
            1 -> {
                val logArgs = arrayOfNulls<Any>(1)
                val error = it as Throwable
                logArgs[0] = error
                Logger.logger.error("EnterEmailViewModel failed", *logArgs)
                viewModel.state.loading.set(false)
                (viewModel.errorHandler as SignupErrorHandler).handleError(error)
            }
            2 -> {
                val text = it as String
                // Example: typing "a" gives length 1, enabling the button and clearing the error;
                // deleting it disables the button but leaves any error text in place.
                viewModel.state.buttonEnabled.set(text.length > 0)
                if (text.length > 0) {
                    viewModel.state.errorText.set("")
                }
            }
            else -> {
                val personalInfoArgs = (it as PersonalInfoArgs)
                viewModel.state.loading.set(false)
                viewModel.submitSubject.c(personalInfoArgs)
            }
        }
    }
}
