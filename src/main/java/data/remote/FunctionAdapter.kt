package data.remote

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function
import com.pritatec.docs.network.model.DocsResponseDO
import documents.DocsResponseFunction
import app.overview.TripleFactory

/** Adapts the wrapped [target] to the Rx functional interfaces; [id] selects which one it is. */
class FunctionAdapter(val target: Any?, val id: Int) : Function<Any, Any>, Consumer<Any>, Function3<Any, Any, Any, Any>, Action {

    /**
     * An unmatched id falls to the one-argument function that gives a source. A target or result
     * of the wrong type throws ClassCastException. The list, source and strategy functions that the
     * ids name are one-argument functions, called as such.
     */
    override fun apply(p0: Any): Any = when (id) {
        // Id 0 wraps the error fallback of loadDocuments, so the handler's result must be a SingleSource.
        0 -> (target as ApiTokenFunction).invoke(p0) as SingleSource<*>
        10, 11, 12 -> (target as DocsResponseFunction).invoke(p0) as DocsResponseDO
        15 -> (target as (Any?) -> Any?).invoke(p0) as List<*>
        else -> (target as (Any?) -> Any?).invoke(p0) as SingleSource<*>
    }

    /**
     * Results are discarded, and id 1 runs as the doOnSuccess step of loadDocuments.
     */
    override fun accept(value: Any) {
        when (id) {
            1 -> (target as DocsResponseFunction).invoke(value)
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }

    /**
     * This ignores id. The target must be a TripleFactory.
     */
    override fun apply(p0: Any, p1: Any, p2: Any): Any =
            (target as TripleFactory).invoke(p0, p1, p2) as Triple<*, *, *>

    /**
     * This ignores id and runs the wrapped no-argument function (the documents screen's end of
     * loading, whose view model is another version's).
     */
    override fun run() {
        (target as () -> Any?).invoke()
    }
}
