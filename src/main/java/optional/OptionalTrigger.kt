package optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A value that a view model sets and its screen handles once (TaggedAdapter kind 23): the latest value is kept
 * until [consume] clears it, so a screen that subscribes late still gets it; [optionalFlowable] emits the
 * values that are set, never the cleared state.
 */
class OptionalTrigger<T : Any> {
    private val subject = BehaviorSubject.create<OptionalValue<T>>()

    val optionalFlowable: Observable<T> =
        subject.ofType(SomeOptional::class.java).map { @Suppress("UNCHECKED_CAST") (it as SomeOptional<T>).value }

    fun setValue(value: T?) = subject.onNext(if (value != null) SomeOptional(value) else NoneOptional.INSTANCE)

    /** The value set last, or null before any and after [consume]. */
    fun getOptionalValue(): T? = (subject.value as? SomeOptional<T>)?.value

    fun consume() = subject.onNext(NoneOptional.INSTANCE)
}
