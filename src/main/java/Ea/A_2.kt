package Ea

import io.reactivex.rxjava3.functions.Function

/** Hands an Rx operator's value to a Kotlin function; [kind] only told the merged call sites apart. */
class A_2(private val function: (Any?) -> Any?, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = function(value) as Any
}
