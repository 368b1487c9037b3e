package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional

/**
 * A one-shot event that waits for its observer, as the strategy edit screen uses it: [setValue] holds the value
 * until [call] consumes it, and [observe] gives the held value to each new observer, then each new one. So an
 * event raised while the screen is stopped still reaches it on its next start, and only once. [kind] is the
 * variant number its callers build it with.
 */
class OptionalFlowableRelay(val kind: Int) {
    private val subject = BehaviorSubject.createDefault(Optional.empty<Any>())

    fun setValue(value: Any) = subject.onNext(Optional.of(value))

    fun call() = subject.onNext(Optional.empty())

    fun observe(): Observable<Any> = subject.filter { it.isPresent }.map { it.get() }
}
