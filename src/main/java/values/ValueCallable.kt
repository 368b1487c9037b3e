package values

import java.util.concurrent.Callable

/** A callable that yields the value it holds, e.g. a cached challenge ([kind] names the call site). */
class ValueCallable(private val value: Any, private val kind: Int) : Callable<Any> {
    override fun call(): Any = value
}
