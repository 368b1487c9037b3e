package subjects

import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A stream that holds its latest value (a screen's current items, a selection) and replays it to each new observer. */
typealias StateSubject<T> = BehaviorSubject<T>
