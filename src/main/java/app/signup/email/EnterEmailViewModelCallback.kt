package app.signup.email

import com.pritatec.signup.ui.personal.PersonalInfoArgs
import logging.Logger
import app.registration.SignupErrorHandler
import Te.c

/**
 * The argument type must match the mode: String for 0 and 2, Throwable for 1, PersonalInfoArgs
 * otherwise.
 */
class EnterEmailViewModelCallback(val viewModel: EnterEmailViewModel, val mode: Int) : (Any) -> Unit {
    override operator fun invoke(it: Any): Unit {
        when (mode) {
            0 -> viewModel.state.errorText.set(it as String)
            1 -> {
                val arr = arrayOfNulls<Any>(1)
                val error = it as Throwable
                arr[0] = error
                Logger.logger.error("EnterEmailViewModel failed", *arr)
                viewModel.state.loading.set(false)
                (viewModel.errorHandler as SignupErrorHandler).handleError(error)
            }
            2 -> {
                val s = it as String
                val t1 = viewModel.state.buttonEnabled
                t1.set(s.length > 0)
                // Empty input disables the button but keeps any error already shown; typing at
                // least one character clears it.
                if (s.length > 0) {
                    viewModel.state.errorText.set("")
                }
            }
            else -> {
                val s = (it as PersonalInfoArgs)
                viewModel.state.loading.set(false)
                viewModel.submitSubject.c(s)
            }
        }
    }
}
