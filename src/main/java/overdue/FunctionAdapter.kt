package overdue

import app.overview.TripleFactory
import app.webview2.CustomTabLoadCallback
import language.ViewActionHandler
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3

/**
 * Kotlin to Java function adapter
 */
class FunctionAdapter(
    private val delegate: kotlin.Function<*>,
    private val kind: Int
): Consumer<Any>, Function<Any, LoadState>, Function3<Any, Any, Any, Triple<*, *, *>> {

    /**
     * The delegate must be a TripleFactory, and its result must be a Triple.
     */
    override fun apply(t1: Any, t2: Any, t3: Any): Triple<*, *, *> {
        return (delegate as TripleFactory).invoke(t1, t2, t3) as Triple<*, *, *>
    }

    /**
     * The delegate must be an OverdueHandler whose kind returns a LoadState (kind 1). Other kinds
     * return Unit and fail this cast.
     */
    override fun apply(arg: Any): LoadState {
        return (delegate as OverdueHandler).invoke(arg) as LoadState
    }

    /**
     * Kind only selects the delegate cast. 0 and 3 to 5 call OverdueHandler, 6 calls
     * ViewActionHandler, 7 calls the plain function it holds, and anything else calls CustomTabLoadCallback.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> (delegate as OverdueHandler).invoke(t)
            3 -> (delegate as OverdueHandler).invoke(t)
            4 -> (delegate as OverdueHandler).invoke(t)
            5 -> (delegate as OverdueHandler).invoke(t)
            6 -> (delegate as ViewActionHandler).invoke(t)
            7 -> (delegate as (Any?) -> Any?).invoke(t)
            8 -> (delegate as CustomTabLoadCallback).invoke(t)
            else -> (delegate as CustomTabLoadCallback).invoke(t)
        }
    }
}
