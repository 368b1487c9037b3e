/*
 * Holds the login screen's bindable state and its event streams. Six observable fields hold input
 * text, validation messages, loading and input enablement; the constructor supplies the device id
 * field and five triggers. Equality, hashing and the string form are written out by hand and cover
 * all twelve properties.
 */
package app.login

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import com.pritatec.data.user.model.AuthenticationAction
import error.ErrorModel
import events.ActionSubject
import events.EventSubject
import io.reactivex.rxjava3.core.Observable

/**
 * The body fields are created afresh for every instance and not taken from the constructor, so two
 * instances never share them.
 */
class LoginViewState(
    val deviceId: NonNullObservableField<String>,
    val loginSuccessTrigger: ActionSubject,
    val twoFactorTrigger: EventSubject<Unit>,
    val sms2FATrigger: EventSubject<AuthenticationAction>,
    val enterPhoneNumberTrigger: EventSubject<Unit>,
    val loginFailureTrigger: Observable<ErrorModel>,
) {
    /**
     * Input starts enabled; the loading flag below starts false.
     */
    val inputEnabled = ObservableBoolean(true)
    val loading = ObservableBoolean() //false
    val emailText = NonNullObservableField("")
    val emailValidationError = NonNullObservableField("")
    val passwordText = NonNullObservableField("")
    val passwordValidationError = NonNullObservableField("")

    /**
     * Two states are equal only when all twelve properties are equal pairwise, compared with each
     * type's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginViewState) return false
        return inputEnabled == other.inputEnabled && loading == other.loading && deviceId == other.deviceId
                && emailText == other.emailText && emailValidationError == other.emailValidationError
                && passwordText == other.passwordText && passwordValidationError == other.passwordValidationError
                && loginSuccessTrigger == other.loginSuccessTrigger && twoFactorTrigger == other.twoFactorTrigger
                && sms2FATrigger == other.sms2FATrigger && enterPhoneNumberTrigger == other.enterPhoneNumberTrigger
                && loginFailureTrigger == other.loginFailureTrigger
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold in the same order as equals: with hashes a, b and c
        // for the first three, the result so far is (a * 31 + b) * 31 + c.
        var result = inputEnabled.hashCode()
        result = result * 31 + loading.hashCode()
        result = result * 31 + deviceId.hashCode()
        result = result * 31 + emailText.hashCode()
        result = result * 31 + emailValidationError.hashCode()
        result = result * 31 + passwordText.hashCode()
        result = result * 31 + passwordValidationError.hashCode()
        result = result * 31 + loginSuccessTrigger.hashCode()
        result = result * 31 + twoFactorTrigger.hashCode()
        result = result * 31 + sms2FATrigger.hashCode()
        result = result * 31 + enterPhoneNumberTrigger.hashCode()
        result = result * 31 + loginFailureTrigger.hashCode()
        return result
    }

    override fun toString(): String {
        // The text begins with "State(" rather than the class name and lists the properties in the
        // same order as equals.
        return "State(inputEnabled=" + inputEnabled + ", loading=" + loading + ", deviceId=" + deviceId +
                ", emailText=" + emailText + ", emailValidationError=" + emailValidationError +
                ", passwordText=" + passwordText + ", passwordValidationError=" + passwordValidationError +
                ", loginSuccessTrigger=" + loginSuccessTrigger + ", twoFactorTrigger=" + twoFactorTrigger +
                ", sms2FATrigger=" + sms2FATrigger + ", enterPhoneNumberTrigger=" + enterPhoneNumberTrigger +
                ", loginFailureTrigger=" + loginFailureTrigger + ")"
    }
}
