package com.pritatec.core.utils.ext

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3

/**
 * Forwards RxJava mapper, consumer and action calls to [delegate], a Kotlin function of the
 * matching arity (the callers' small function classes: label, step, flag-setter, selection and
 * error callbacks). [kind] only says where a String result is required.
 */
class DelegatingCallback(
    val delegate: Any,
    val kind: Int,
) : Function<Any, Any>,
    BiFunction<Any, Any, Any>,
    Consumer<Any>,
    Function3<Any, Any, Any, Any>,
    Action {
    /**
     * Kind 25 and the kinds no caller lists (other than 0, 15, 21 and 23) must give a String, or
     * the cast throws. A delegate that is not a one-argument function throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any {
        val result = (delegate as (Any?) -> Any?).invoke(p0)!!
        return when (kind) {
            0, 15, 21, 23 -> result
            else -> result as String
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(p0: Any) {
        (delegate as (Any?) -> Any?).invoke(p0)
    }

    /**
     * Kind 24 requires a String result, while the other kinds return the value as is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any, p1: Any): Any {
        val result = (delegate as (Any?, Any?) -> Any?).invoke(p0, p1)!!
        return if (kind == 24) result as String else result
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(
        p0: Any,
        p1: Any,
        p2: Any,
    ): Any = (delegate as (Any?, Any?, Any?) -> Any?).invoke(p0, p1, p2)!!

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (delegate as () -> Any?).invoke()
    }
}
