package events

import io.reactivex.rxjava3.subjects.Subject

/** Emits one event to the subject's observers (the name the screens' event senders use). */
fun <T : Any> Subject<T>.emit(event: T) = onNext(event)
