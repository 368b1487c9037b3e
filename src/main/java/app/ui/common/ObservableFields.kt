package app.ui.common

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.reactivex.rxjava3.core.Observable
import androidx.databinding.Observable as BindingObservable

/**
 * The later values of a binding field as an Rx stream: each change is emitted (not the value at
 * subscription; a null value is skipped), and disposing removes the callback.
 */
fun <T : Any> ObservableField<T>.toObservable(): Observable<T> = changes { get() }

fun ObservableBoolean.toObservable(): Observable<Boolean> = changes { get() }

fun ObservableInt.toObservable(): Observable<Int> = changes { get() }

/** The later values of a form model's code or value field, whatever its element type. */
fun observeValue(field: ObservableField<out Any>): Observable<Any> = field.changes { field.get() }

private fun <T : Any> BindingObservable.changes(read: () -> T?): Observable<T> = Observable.create { emitter ->
    val callback = object : BindingObservable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: BindingObservable?, propertyId: Int) {
            read()?.let(emitter::onNext)
        }
    }
    addOnPropertyChangedCallback(callback)
    emitter.setCancellable { removeOnPropertyChangedCallback(callback) }
}
