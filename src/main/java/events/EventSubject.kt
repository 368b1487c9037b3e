package events

import io.reactivex.rxjava3.subjects.PublishSubject

/** A stream of one-off UI events (a click, a swipe, a navigation request) that screens emit and observe. */
typealias EventSubject<T> = PublishSubject<T>

/** The clicks of one button (try again, create, ...), each a Unit event. */
typealias ClickStream = PublishSubject<Unit>
