package app.functions

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Hands an Rx chain's callbacks (consumer, predicate, mapper, action) to a Kotlin function, so
 * that a view model's lambdas run inside its streams. kind names the call site that built the
 * adapter; the wrapped function alone decides what each value does.
 */
class FunctionAdapter(
    @JvmField val function: kotlin.Function<*>,
    @JvmField val kind: Int,
) : Consumer<Any>, BiConsumer<Any, Any>, Predicate<Any>, Function<Any, Any>, BiFunction<Any, Any, Any>, Action {

    override fun accept(t: Any) {
        invoke1(t)
    }

    override fun accept(t: Any, u: Any) {
        invoke2(t, u)
    }

    /** A filter's function answers with a Boolean; anything else is a wrong wiring and throws. */
    override fun test(t: Any): Boolean = invoke1(t) as Boolean

    // Rx carries no nulls, so a mapper's result is never null.
    override fun apply(t: Any): Any = invoke1(t) as Any

    override fun apply(t: Any, u: Any): Any = invoke2(t, u) as Any

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (function as Function0<Any?>).invoke()
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke1(t: Any?): Any? = (function as Function1<Any?, Any?>).invoke(t)

    @Suppress("UNCHECKED_CAST")
    private fun invoke2(t: Any?, u: Any?): Any? = (function as Function2<Any?, Any?, Any?>).invoke(t, u)
}
