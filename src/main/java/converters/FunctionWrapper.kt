package converters

import io.reactivex.rxjava3.functions.Function

/** An Rx function that hands each value to the wrapped Kotlin function ([kind] names the call site). */
class FunctionWrapper(private val target: Any, @JvmField val kind: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = (target as (Any?) -> Any?).invoke(value)!!
}
