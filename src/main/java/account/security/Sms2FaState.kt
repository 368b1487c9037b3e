/*
 * Holds the observable state of the SMS two-factor section. The available flag and the two
 * triggers come from the caller, while loading, enabled and a refetch subject are made for each
 * instance. Equality, hashing and the text form cover all six values.
 */
package account.security

import androidx.databinding.ObservableBoolean
import events.EventTrigger
import io.reactivex.rxjava3.subjects.PublishSubject

class Sms2FaState(
    val available: ObservableBoolean,
    val toValidateDisable: EventTrigger,
    val toEnable: EventTrigger
) {
    val loading = ObservableBoolean()
    val enabled = ObservableBoolean()
    /**
     * A PublishSubject made for each instance: subscribers get only the events sent after they
     * subscribe. It takes part in equals and hashCode like the other fields.
     */
    val toRefetch: EventTrigger = PublishSubject.create()

    /** The name the view model and the result listener read [toRefetch] under. */
    val codeRequests get() = toRefetch

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sms2FaState) return false
        return loading == other.loading && available == other.available && enabled == other.enabled &&
            toValidateDisable == other.toValidateDisable && toEnable == other.toEnable &&
            toRefetch == other.toRefetch
    }

    override fun hashCode(): Int {
        var result = loading.hashCode()
        result = 31 * result + available.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + toValidateDisable.hashCode()
        result = 31 * result + toEnable.hashCode()
        return 31 * result + toRefetch.hashCode()
    }

    override fun toString() =
        "Sms2FA(loading=$loading, available=$available, enabled=$enabled, toValidateDisable=$toValidateDisable, toEnable=$toEnable, toRefetch=$toRefetch)"
}
