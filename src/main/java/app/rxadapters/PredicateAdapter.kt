package app.rxadapters

import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets a Kotlin function that answers a Boolean serve as an RxJava filter. kind is the tag of the
 * merged class and selects nothing else.
 */
class PredicateAdapter(private val function: (Any?) -> Any?, @JvmField val kind: Int) : Predicate<Any> {
    override fun test(value: Any): Boolean = function(value) as Boolean
}
