package app.security.pin

import app.overview.TripleFactory
import app.overview2.Content
import completable.CompletedCompletable
import functions.Acceptor
import functions.Condition
import functions.ErrorHandler
import functions.Function9
import functions.ValueConsumer
import loading.LoadResult
import reactive.AuthCompletable
import reactive.ValueSingle

// Adapts a Kotlin function to the reactive functional interfaces; kind tells which function type is wrapped.
class ReactiveFunctionAdapter(val function: Function<*>, val kind: Int) :
    Function9<Any, Any>, Condition<Any>, ValueConsumer<Any?>, ErrorHandler<Any, Any, Any, Triple<*, *, *>>, Acceptor<Any, Any, Content> {
    /**
     * The two-argument apply always wraps a ScreenStateLambda, whatever the kind.
     */
    override fun apply(p0: Any, p1: Any): Content = (function as (Any?, Any?) -> Any?).invoke(p0, p1) as Content

    /**
     * Kind picks the cast of the result. The wrapped functions: kinds 0, 12, 19 and 22 a
     * kotlin.time.a_2, 5 an OverviewViewModelHandler, 10 an ActionFunction, 24-26 and 28 a
     * TokenCallFunction, 8, 27 and unlisted kinds a DispatchFunction. A mismatched kind fails with
     * ClassCastException at call time.
     */
    override fun apply(p0: Any): Any {
        val result = (function as (Any?) -> Any?).invoke(p0)
        return when (kind) {
            // The function runs only for its effect, and the result is always an already completed
            // completable.
            0 -> CompletedCompletable.INSTANCE
            5, 8, 10, 22 -> result as LoadResult
            12 -> result as List<*>
            19 -> result as Unit
            25, 26 -> result as ValueSingle
            else -> result as AuthCompletable
        }
    }

    /**
     * Every kind hands the value to the wrapped function: kind 2 wraps a PinSubmitCallback, 3 an
     * OverviewClickHandler, 4, 6, 9, 11, 13, 15, 18 and 20 an OverviewViewModelHandler, 16 a
     * DispatchFunction and the others a SuitabilityGroupCallback.
     */
    override fun accept(p0: Any?) {
        (function as (Any?) -> Any?).invoke(p0)
    }

    /**
     * The three-argument apply always casts to TripleFactory.
     */
    override fun apply(p0: Any, p1: Any, p2: Any): Triple<*, *, *> = (function as TripleFactory).invoke(p0, p1, p2) as Triple<*, *, *>

    /**
     * Kind 1 wraps a kotlin.time.a_2 and every other kind an OverviewViewModelHandler; the function
     * must return a Boolean.
     */
    override fun test(p0: Any): Boolean = (function as (Any?) -> Any?).invoke(p0) as Boolean
}