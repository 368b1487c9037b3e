/*
 * Holds the observable state of one biometry section: three flags made fresh for each instance,
 * plus two triggers the caller passes in. Equality, hashing and the text form all cover the same
 * five values, so a new field must be added to all three.
 */
package account.security

import androidx.databinding.ObservableBoolean
import events.EventTrigger

class BiometryState(
    val showTrigger: EventTrigger,
    val errorTrigger: EventTrigger
) {
    val loading = ObservableBoolean()
    val enabled = ObservableBoolean()
    val available = ObservableBoolean()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiometryState) return false
        return loading == other.loading && enabled == other.enabled && available == other.available &&
            showTrigger == other.showTrigger && errorTrigger == other.errorTrigger
    }

    override fun hashCode(): Int {
        // Folds the hashes with 31, as in 31 * (31 * a + b) + c; for hashes 1, 2 and 3 the first
        // three steps give 1026.
        var result = loading.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + available.hashCode()
        result = 31 * result + showTrigger.hashCode()
        return 31 * result + errorTrigger.hashCode()
    }

    override fun toString() =
        "Biometry(loading=$loading, enabled=$enabled, available=$available, showTrigger=$showTrigger, errorTrigger=$errorTrigger)"
}
