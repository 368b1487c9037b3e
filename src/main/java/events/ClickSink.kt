package events

import io.reactivex.rxjava3.subjects.PublishSubject

/** The try-again clicks of an error view: each click is a Unit event. */
typealias ClickSink = PublishSubject<Unit>

/** Emits one click. */
fun ClickSink.onClick() = onNext(Unit)
