package app.state

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A screen's model that is read now and watched for changes: it always holds a value, [value] replaces it, and
 * subscribers of [observe] get the current value, then each new one. Also named state.StateStore,
 * app.state.ObservableValue and values.ObservableValue.
 */
class StateStore<T : Any>(initial: T) {
    private val subject: BehaviorSubject<T> = BehaviorSubject.createDefault(initial)

    var value: T
        get() = subject.value!!
        set(newValue) = subject.onNext(newValue)

    fun current(): T = value

    fun observe(): Observable<T> = subject.hide()
}
