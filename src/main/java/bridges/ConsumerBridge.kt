package bridges

import functions.ValueConsumer

/** An Rx consumer that hands each value to the wrapped Kotlin function ([kind] names the call site). */
class ConsumerBridge(private val target: Any, @JvmField val kind: Int) : ValueConsumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
