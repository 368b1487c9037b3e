package sources

import java.util.concurrent.Callable

/** A callable that yields Unit: the trigger value a single starts a chain from ([kind] names the call site). */
class UnitCallable(private val kind: Int) : Callable<Any> {
    override fun call(): Any = Unit
}
