/*
 * Reacts to the outcome of a login attempt on the presenter, with type picking the reaction. Types
 * 0 and 1 reset a single validation message. Type 2 takes a LoginResponseDO, records analytics,
 * clears the loading flag and both inputs, then signals exactly one presenter subject based on the
 * two-factor method and action. Any other type treats p1 as the failure and publishes an
 * ErrorModel through the presenter's retry policy.
 */
package app.login

import analytics.SmsSource
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.user.model.AuthenticationMethod
import com.pritatec.data.user.model.LoginResponseDO
import error.ErrorModel
import logging.Logger
import androidx.core.os.bundleOf
import java.util.Locale

/**
 * Handles a login callback; [type] selects whether it clears a validation error, handles a login response or a failure.
 */
class LoginResultHandler(
    val presenter: LoginPresenter,
    val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> presenter.model.emailValidationError.set("")
            1 -> presenter.model.passwordValidationError.set("")
            2 -> {
                val loginResponse = p1 as LoginResponseDO
                val smsAnalytics = presenter.smsAnalytics
                // The login event is logged before the response is inspected, so it is recorded
                // whatever two-factor path follows.
                smsAnalytics.tracker.logEvent(bundleOf("method" to "email"), "login")
                val state = presenter.model
                state.loading.set(false)
                state.emailText.set("")
                state.passwordText.set("")
                val twoFactorAuthentication = loginResponse.twoFactorAuthentication
                when (twoFactorAuthentication?.method) {
                    AuthenticationMethod.SMS -> {
                        val action = twoFactorAuthentication!!.action
                        // The action is matched by ordinal: 0 asks for a phone number, 2 goes to
                        // SMS code entry, and any other ordinal, such as 1, is only logged.
                        when (action.ordinal) {
                            0 -> {
                                val bundle = bundleOf("source" to SmsSource.EMAIL.name.lowercase(Locale.ROOT))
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

                    AuthenticationMethod.OTP -> presenter.deviceIdSubject.onNext(Unit)
                    // A missing method still means two-factor if the required flag is true; a
                    // false or null flag counts as a finished login.
                    null -> if (loginResponse.twoFactorAuthenticationRequired == true) {
                        presenter.deviceIdSubject.onNext(Unit)
                    } else presenter.loadingSubject.onNext(Unit)
                }
            }

            else -> {
                // A null error is logged and loading is cleared before the non-null assertion
                // below throws NullPointerException.
                val error = p1 as Throwable?
                presenter.model.loading.set(false)
                Logger.instance.e(error, "Could not authenticate user")
                error!!
                val retryPolicy = presenter.retryPolicy
                val strings = presenter.strings
                when (error) {
                    is ResponseException.Application -> {
                        // The root entry is the first error whose root() is true; later root
                        // entries are ignored.
                        val rootError = error.response.errors.firstOrNull { it.root() }
                        // Only errors marked human readable are shown as they are
                        val errorDO = if (rootError != null && error.response.humanReadable()) rootError else null
                        // When either the root entry is missing or the response is not human
                        // readable, both title and message fall back to the generic strings.
                        val title = errorDO?.title ?: strings.getString(2132018959)
                        val message = errorDO?.message ?: strings.getString(2132018960)
                        retryPolicy.setValue(ErrorModel(title, message))
                    }

                    is ResponseException.Network -> {
                        val title = strings.getString(2132018959)
                        // The network failure's own message is shown, or an empty message if it
                        // has none.
                        val message = error.source.message ?: ""
                        retryPolicy.setValue(ErrorModel(title, message))
                    }

                    is ResponseException.NoConnectivity -> {
                        val title = strings.getString(2132018959)
                        // A missing connection keeps the generic title but uses the exception's
                        // own msg text.
                        retryPolicy.setValue(ErrorModel(title, error.msg))
                    }

                    else -> {
                        // Any other throwable gets the generic title and message, the same as an
                        // application error with nothing readable.
                        val title = strings.getString(2132018959)
                        val message = strings.getString(2132018960)
                        retryPolicy.setValue(ErrorModel(title, message))
                    }
                }
            }
        }
    }
}
