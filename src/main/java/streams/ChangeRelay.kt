package streams

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Passes each value given to [update] on to the current observers of [observe]. [kind] is the
 * variant number its callers build it with; every variant relays the same way.
 */
class ChangeRelay(val kind: Int) {
    private val subject = PublishSubject.create<Any>()

    fun update(value: Any) {
        subject.onNext(value)
    }

    fun observe(): Observable<Any> = subject.hide()
}
