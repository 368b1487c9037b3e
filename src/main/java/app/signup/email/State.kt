/*
 * Observable form state for the email screen, shared by the view model and data binding, plus the
 * two event streams for success and error; both text fields start as an empty string.
 */
package app.signup.email

import androidx.databinding.ObservableBoolean
import com.pritatec.signup.ui.personal.PersonalInfoArgs
import error.ErrorModel
import app.databinding.fields.NonNullObservableField

class State(
    val toSuccess: io.reactivex.rxjava3.subjects.PublishSubject<PersonalInfoArgs>,
    val toError: io.reactivex.rxjava3.subjects.PublishSubject<ErrorModel>
) {
    val loading = ObservableBoolean()
    val buttonEnabled = ObservableBoolean()
    val errorText = NonNullObservableField<CharSequence>("")
    val email = NonNullObservableField<CharSequence>("")

    /**
     * Equality compares all six held objects with their own equals, so two States built on the
     * same subjects and the same field objects are equal; hashCode combines the same six with
     * multiplier 31 to keep the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is State) return false
        return toSuccess == other.toSuccess && toError == other.toError && loading == other.loading &&
                buttonEnabled == other.buttonEnabled && errorText == other.errorText && email == other.email
    }

    override fun hashCode(): Int {
        var result = toSuccess.hashCode()
        result = result * 31 + toError.hashCode()
        result = result * 31 + loading.hashCode()
        result = result * 31 + buttonEnabled.hashCode()
        result = result * 31 + errorText.hashCode()
        result = result * 31 + email.hashCode()
        return result
    }

    override fun toString(): String =
        "State(toSuccess=$toSuccess, toError=$toError, loading=$loading, buttonEnabled=$buttonEnabled, errorText=$errorText, email=$email)"
}
