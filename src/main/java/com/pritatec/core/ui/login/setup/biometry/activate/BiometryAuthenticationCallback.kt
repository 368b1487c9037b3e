/*
 * Handles biometric prompt results according to which screen hosts the prompt. On the activation
 * screen, errors lead to the declined screen. A success fetches an access token and registers
 * biometry with it through the session manager. On the security screen, errors switch biometry
 * off, and hard failures also request an SMS code. A success passes a fetched token to the view
 * model. Any other fragment type is ignored.
 */
package com.pritatec.core.ui.login.setup.biometry.activate

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import com.pritatec.account.ui.security.SecurityFragment
import com.pritatec.core.R
import app.popup.PopupButton
import app.popup.PopupHelper
import app.session.SessionManager
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.session.SessionRepository

/**
 * Handles biometric prompt results for [BiometryActivateFragment] and [SecurityFragment].
 */
internal class BiometryAuthenticationCallback(private val fragment: Fragment, private val kind: Int = 0) :
    BiometricPrompt.AuthenticationCallback() {

  /**
   * Error codes not listed in either branch do nothing. For example, ERROR_TIMEOUT on the
   * activation screen shows a popup, and tapping continue opens the declined screen.
   */
  override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
    when (fragment) {
      is BiometryActivateFragment -> when (errorCode) {
        // Hard failures show the platform's error text. The user moves to the declined screen only
        // after tapping continue.
        BiometricPrompt.ERROR_HW_UNAVAILABLE,
        BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
        BiometricPrompt.ERROR_TIMEOUT,
        BiometricPrompt.ERROR_NO_SPACE,
        BiometricPrompt.ERROR_LOCKOUT,
        BiometricPrompt.ERROR_VENDOR,
        BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
        BiometricPrompt.ERROR_NO_BIOMETRICS,
        BiometricPrompt.ERROR_HW_NOT_PRESENT,
        BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL ->
          PopupHelper.showPopup(
              fragment.requireContext(),
              fragment.getString(R.string.res_default_something_wrong),
              errString.toString(),
              PopupButton(fragment.getString(R.string.res_default_continue)) {
                fragment.navigateToBiometryDeclined()
              },
              null
          )
        // When the system or the user cancels, or the negative button is pressed, the app goes
        // straight to the declined screen with no popup.
        BiometricPrompt.ERROR_CANCELED,
        BiometricPrompt.ERROR_USER_CANCELED,
        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> fragment.navigateToBiometryDeclined()
        else -> {
          // No-op
        }
      }
      is SecurityFragment -> when (errorCode) {
        BiometricPrompt.ERROR_HW_UNAVAILABLE,
        BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
        BiometricPrompt.ERROR_TIMEOUT,
        BiometricPrompt.ERROR_NO_SPACE,
        BiometricPrompt.ERROR_LOCKOUT,
        BiometricPrompt.ERROR_VENDOR,
        BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
        BiometricPrompt.ERROR_NO_BIOMETRICS,
        BiometricPrompt.ERROR_HW_NOT_PRESENT,
        BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> {
          // The switch is reset before the popup appears. The popup's continue button does nothing
          // beyond closing it.
          fragment.viewModel.uiState.biometry.enabled.set(false)
          PopupHelper.showPopup(
              fragment.requireContext(),
              fragment.getString(R.string.res_default_something_wrong),
              errString.toString(),
              PopupButton(fragment.getString(R.string.res_default_continue)) {},
              null
          )
          // Send SMS code if failed to verify biometry
          fragment.viewModel.sendSmsCode()
        }

        // Cancelling only turns the switch off. No popup appears and no SMS code is sent.
        BiometricPrompt.ERROR_CANCELED,
        BiometricPrompt.ERROR_USER_CANCELED,
        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> fragment.viewModel.uiState.biometry.enabled.set(false)
        else -> {
          // No-op
        }
      }
    }
  }

  /**
   * Both branches fetch the token on the I/O scheduler and handle the result on the main thread.
   * Each subscription is registered with the view model through addDisposable.
   */
  override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
    when (fragment) {
      is BiometryActivateFragment -> {
        val viewModel = fragment.viewModel
        // Both subscribe callbacks clear loading, so it stays true only while the token refresh
        // and the biometric key's registration run.
        viewModel.state.loading.set(true)
        // Both casts require the session to be a SessionRepository whose sessionManager is a
        // SessionManager. Any other type throws ClassCastException here.
        val authenticator = (viewModel.session as SessionRepository).sessionManager as SessionManager
        // Registration runs only after a token arrives. If the token fetch fails, registration is
        // skipped and the error handler runs.
        val disposable = viewModel.session.getAccessTokenSingle()
            .flatMapCompletable { authenticator.registerBiometry(it) }
            .subscribeOn(viewModel.schedulers.ioScheduler())
            .observeOn(viewModel.schedulers.mainThreadScheduler())
            .subscribe(
                {
                  viewModel.state.loading.set(false)
                  // Unit is only a signal, so subscribers receive no data.
                  viewModel.successTrigger.onNext(Unit)
                },
                { error ->
                  viewModel.state.loading.set(false)
                  // The error popup shows the connection's or the server's text.
                  viewModel.errorTrigger.onNext(when (error) {
                    is ResponseException.NoConnectivity -> error.msg
                    is ResponseException.Application -> error.error.errors.first().message
                    else -> error.message.orEmpty()
                  })
                }
            )
        viewModel.addDisposable(disposable)
      }
      is SecurityFragment -> {
        val viewModel = fragment.viewModel
        val loading = viewModel.uiState.biometry.loading
        // Ignore repeated successes while a setup request is still running
        if (!loading.get()) {
          // Loading is set before subscribing, so a second success that arrives before the result
          // finds it true and is dropped.
          loading.set(true)
          // Only the token is fetched here. onBiometryActivated receives the token, and failures
          // go to onBiometryActivationFailed.
          val disposable = viewModel.session.getAccessTokenSingle()
              .subscribeOn(viewModel.schedulers.ioScheduler())
              .observeOn(viewModel.schedulers.mainThreadScheduler())
              .subscribe(
                  { viewModel.onBiometryActivated(it) },
                  { viewModel.onBiometryActivationFailed(it) }
              )
          viewModel.addDisposable(disposable)
        }
      }
    }
  }
}
