package events

import io.reactivex.rxjava3.subjects.Subject

/** A trigger that a view model fires and its screen acts on (login succeeded, ...): a subject of Unit events. */
typealias ActionSubject = Subject<Unit>
