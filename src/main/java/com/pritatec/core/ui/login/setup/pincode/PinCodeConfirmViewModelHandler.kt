/*
 * One function object stands in for each ChangePinViewModel callback, and selector chooses the
 * branch. The default branch turns the keyboard's loading flag on, 0 stores the PIN through the
 * session, and 1 and 2 turn loading off again on success or on failure. 3 and 5 compare a PIN with
 * oldPinCode, and 4 reports a wrong PIN.
 */
package com.pritatec.core.ui.login.setup.pincode

import timber.log.Timber
import io.reactivex.rxjava3.core.Single

import com.pritatec.data.common.error.ResponseException
import Te.*

/**
 * Callbacks of [ChangePinViewModel]; [selector] picks which one this instance runs.
 */
class PinCodeConfirmViewModelHandler(
    private val viewModel: ChangePinViewModel,
    private val selector: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (selector) {
        0 -> {
            val pin = value as String
            // Emits Unit once the PIN is stored.
            viewModel.session.setPinCode(pin)
        }
        1 -> {
            viewModel.state.pinKeyboard.loading.set(false)
            viewModel.successSubject.c(Unit)
            Unit
        }
        2 -> {
            val error = value as Throwable
            viewModel.state.pinKeyboard.loading.set(false)
            Timber.e(error, "setupPin failed")
            // Application errors that call for logout or PIN confirmation go to forceLogoutSubject
            // instead of errorSubject. A NoConnectivity error passes its own msg on.
            when (error) {
                is ResponseException.Application -> {
                    if (error.error.logoutNeeded() || error.error.pinConfirmationNeeded()) {
                        viewModel.forceLogoutSubject.c(Unit)
                    } else {
                        viewModel.errorSubject.c("")
                    }
                }
                is ResponseException.NoConnectivity -> viewModel.errorSubject.c(error.msg)
                else -> viewModel.errorSubject.c("")
            }
            Unit
        }
        3 -> (value as String) != viewModel.oldPinCode
        4 -> {
            viewModel.wrongPinCodeSubject.c(Unit)
            Unit
        }
        5 -> (value as String) == viewModel.oldPinCode
        else -> {
            viewModel.state.pinKeyboard.loading.set(true)
            Unit
        }
    }
}
