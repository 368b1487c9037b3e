/*
 * Bundles the PIN screen's bindable values, the entered code and a loading flag, with the subjects
 * that signal success, loading, entry and failure.
 */
package multifactor.pin

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.subjects.PublishSubject

data class State(
    val pinCode: NonNullObservableField<String> = NonNullObservableField(""),
    val loading: ObservableBoolean = ObservableBoolean(),
    val successTrigger: PublishSubject<Unit>,
    val loadingTrigger: PublishSubject<Unit>,
    val pinEnteredTrigger: PublishSubject<Unit>,
    val failedTrigger: PublishSubject<String>
)
