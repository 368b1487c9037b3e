package reactive

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * RxJava's PublishSubject.create() as the triggers call it; the string is the message of the null check
 * that the compiled code put on the created subject.
 */
object Subjects {
    @JvmStatic
    fun create(@Suppress("UNUSED_PARAMETER") checkMessage: String): PublishSubject<Any> = PublishSubject.create()
}
