package app.security.pin

import app.account.distribution.ActionFunction
import app.deposit.ui2.DispatchFunction
import app.overview.ScreenStateLambda
import app.overview.TripleFactory
import app.overview2.Content
import app.overview2.OverviewClickHandler
import app.overview2.OverviewViewModelHandler
import com.pritatec.suitability.ui.group.SuitabilityGroupCallback
import completable.CompletedCompletable
import data.repository.TokenCallFunction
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
     * The two-argument apply always casts to ScreenStateLambda, whatever the kind.
     */
    override fun apply(p0: Any, p1: Any): Content = (function as ScreenStateLambda).invoke(p0, p1) as Content

    /**
     * Kind picks the cast. An unlisted kind falls to DispatchFunction, so a mismatched kind fails
     * with ClassCastException at call time.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            // The function runs only for its effect, and the result is always an already completed
            // completable.
            0 -> {
                (function as kotlin.time.a_2).invoke(p0)
                CompletedCompletable.INSTANCE
            }
            5 -> (function as OverviewViewModelHandler).invoke(p0) as LoadResult
            8 -> (function as DispatchFunction).invoke(p0) as LoadResult
            10 -> (function as ActionFunction).invoke(p0) as LoadResult
            12 -> (function as kotlin.time.a_2).invoke(p0) as List<*>
            19 -> (function as kotlin.time.a_2).invoke(p0) as Unit
            22 -> (function as kotlin.time.a_2).invoke(p0) as LoadResult
            24 -> (function as TokenCallFunction).invoke(p0) as AuthCompletable
            25 -> (function as TokenCallFunction).invoke(p0) as ValueSingle
            26 -> (function as TokenCallFunction).invoke(p0) as ValueSingle
            27 -> (function as DispatchFunction).invoke(p0) as AuthCompletable
            28 -> (function as TokenCallFunction).invoke(p0) as AuthCompletable
            else -> (function as DispatchFunction).invoke(p0) as AuthCompletable
        }
    }

    /**
     * Kind 2 forwards to PinSubmitCallback. Every unlisted kind is treated as a
     * SuitabilityGroupCallback.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            2 -> (function as PinSubmitCallback).invoke(p0)
            3 -> (function as OverviewClickHandler).invoke(p0)
            4, 6, 9, 11, 13, 15, 18, 20 -> (function as OverviewViewModelHandler).invoke(p0)
            16 -> (function as DispatchFunction).invoke(p0)
            else -> (function as SuitabilityGroupCallback).invoke(p0)
        }
    }

    /**
     * The three-argument apply always casts to TripleFactory.
     */
    override fun apply(p0: Any, p1: Any, p2: Any): Triple<*, *, *> = (function as TripleFactory).invoke(p0, p1, p2) as Triple<*, *, *>

    /**
     * Only kind 1 goes through a_2. Every other kind expects OverviewViewModelHandler to return a
     * Boolean.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        1 -> (function as kotlin.time.a_2).invoke(p0) as Boolean
        else -> (function as OverviewViewModelHandler).invoke(p0) as Boolean
    }
}
