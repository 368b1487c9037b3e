package subjects

import io.reactivex.rxjava3.subjects.PublishSubject

// RxJava's PublishSubject.create() as the view models call it; the string is the message of the null check
// that the compiled code put on the created subject.

object SubjectFactory {
    /** A subject of the type the caller declares. */
    @JvmStatic
    fun <T : Any> create(@Suppress("UNUSED_PARAMETER") checkMessage: String): PublishSubject<T> = PublishSubject.create()
}

/** A subject of any values, for the callers that declare no type. */
fun createSubject(@Suppress("UNUSED_PARAMETER") checkMessage: String): PublishSubject<Any> = PublishSubject.create()
