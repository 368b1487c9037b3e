package app.login

import analytics.SmsSource
import app.ui.common.analyticsValue
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.user.model.AuthenticationMethod
import com.pritatec.data.user.model.LoginResponseDO
import error.ErrorModel
import logging.Logger
import theme.ResourceStringProvider
import util.bundleOf

/**
 * Handles a login callback; [type] selects whether it clears a validation error, handles a login response or a failure.
 */
class LoginResultHandler(
    val presenter: LoginPresenterImpl,
    val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            // Types 0 and 1 ignore p1 and only clear one field's validation error.
            0 -> presenter.state.emailValidationError.set("")
            1 -> presenter.state.passwordValidationError.set("")
            2 -> {
                val loginResponse = p1 as LoginResponseDO
                val smsAnalytics = presenter.analytics
                smsAnalytics.tracker.logEvent(bundleOf("method" to "email"), "login")
                val state = presenter.state
                // Loading ends and both fields are cleared before any route is emitted, whichever
                // branch follows.
                state.loading.set(false)
                state.emailText.set("")
                state.passwordText.set("")
                val twoFactorAuthentication = loginResponse.twoFactorAuthentication
                // A null method falls back to the twoFactorAuthenticationRequired flag, and a null
                // flag counts as not required.
                when (twoFactorAuthentication?.method) {
                    AuthenticationMethod.PHONE_NUMBER -> {
                        // The !! cannot fail here, because this branch matches only a non-null
                        // twoFactorAuthentication.
                        val action = twoFactorAuthentication!!.action
                        // Matching on ordinal means reordering the enum constants changes which
                        // branch runs. Ordinal 1 and any others are only logged.
                        when (action.ordinal) {
                            0 -> {
                                val bundle = bundleOf("source" to analyticsValue(SmsSource.EMAIL))
                                smsAnalytics.tracker.logEvent(bundle, "enter_phone_number_screen")
                                presenter.enterPhoneNumberSubject.onNext(Unit)
                            }

                            2 -> {
                                smsAnalytics.track(SmsSource.EMAIL)
                                presenter.sms2FASubject.onNext(twoFactorAuthentication.action)
                            }

                            else -> Logger.instance.log("Wrong twoFactorAuthentication.action received")
                        }
                    }

                    AuthenticationMethod.SMS -> presenter.deviceIdSubject.onNext(Unit)
                    null -> if (loginResponse.twoFactorAuthenticationRequired == true) {
                        presenter.deviceIdSubject.onNext(Unit)
                    } else presenter.loadingSubject.onNext(Unit)
                }
            }

            else -> {
                val error = p1 as Throwable?
                presenter.state.loading.set(false)
                Logger.instance.e(error, "Could not authenticate user")
                // The error is logged before the null check, so a null error is still logged and
                // then throws NullPointerException.
                error!!
                val retryPolicy = presenter.retryPolicy
                val strings = presenter.strings as ResourceStringProvider
                when (error) {
                    is ResponseException.Application -> {
                        val rootError = error.response.errors.firstOrNull { it.root() }
                        // Only errors marked human readable are shown as they are
                        val errorDO = if (rootError != null && error.response.humanReadable()) rootError else null
                        // Title and message fall back separately, so a root error with a null
                        // title still shows its own message.
                        val title = errorDO?.title ?: strings.getString(2132018959)
                        val message = errorDO?.message ?: strings.getString(2132018960)
                        retryPolicy.post(ErrorModel(title, message))
                    }

                    is ResponseException.Network -> {
                        val title = strings.getString(2132018959)
                        // An exception without a message gives an empty message under the generic
                        // title.
                        val message = error.exception.message ?: ""
                        retryPolicy.post(ErrorModel(title, message))
                    }

                    is ResponseException.NoConnectivity -> {
                        val title = strings.getString(2132018959)
                        retryPolicy.post(ErrorModel(title, error.reason))
                    }

                    else -> {
                        val title = strings.getString(2132018959)
                        val message = strings.getString(2132018960)
                        retryPolicy.post(ErrorModel(title, message))
                    }
                }
            }
        }
    }
}
