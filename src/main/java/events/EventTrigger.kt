package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** An event that carries no value, such as "show the biometric prompt": the view model fires it, the screen observes it. */
class EventTrigger {
    private val subject: PublishSubject<Unit> = PublishSubject.create()

    fun trigger() = subject.onNext(Unit)

    fun events(): Observable<Unit> = subject
}
