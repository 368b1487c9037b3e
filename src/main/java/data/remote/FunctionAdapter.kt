package data.remote

import io.reactivex.rxjava3.core.SingleSource as q_2
import io.reactivex.rxjava3.functions.Action as a_2
import io.reactivex.rxjava3.functions.Consumer as c_2
import io.reactivex.rxjava3.functions.Function3 as d_2
import io.reactivex.rxjava3.functions.Function as g_2
import callbacks.ResultCallback
import callbacks.ValueCallback
import com.pritatec.docs.network.model.DocsResponseDO
import com.pritatec.docs.ui.DocsViewModel
import documents.DocsResponseFunction
import functions.SingleSourceFunction
import functions.SingleSourceMapper
import invest.SourceFunction
import app.overview.TripleFactory
import app.ui.state.ListFunction
import strategy.StrategyFunction

/** Adapts the wrapped [target] to the Rx functional interfaces; [id] selects which one it is. */
class FunctionAdapter(val target: Any?, val id: Int) : g_2<Any, Any>, c_2<Any>, d_2<Any, Any, Any, Any>, a_2 {

    /**
     * An unmatched id falls to StrategyFunction. A target or result of the wrong type throws
     * ClassCastException.
     */
    override fun apply(p0: Any): Any = when (id) {
        // Id 0 wraps the error fallback of loadDocuments, so the handler's result must be a q_2.
        0 -> (target as ApiTokenFunction).invoke(p0) as q_2<*>
        10, 11, 12 -> (target as DocsResponseFunction).invoke(p0) as DocsResponseDO
        15 -> (target as ListFunction).invoke(p0) as List<*>
        19, 21, 23, 25, 26, 28 -> (target as SingleSourceFunction).invoke(p0) as q_2<*>
        20 -> (target as SingleSourceMapper).invoke(p0) as q_2<*>
        24 -> (target as SourceFunction).invoke(p0) as q_2<*>
        else -> (target as StrategyFunction).invoke(p0) as q_2<*>
    }

    /**
     * Results are discarded, and id 1 runs as the doOnSuccess step of loadDocuments.
     */
    override fun accept(value: Any?) {
        when (id) {
            1 -> (target as DocsResponseFunction).invoke(value)
            2, 3 -> (target as ValueCallback).invoke(value)
            4, 6, 8, 9 -> (target as ResultCallback).invoke(value)
            7 -> (target as StrategyFunction).invoke(value)
            13, 16, 17 -> (target as ListFunction).invoke(value)
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }

    /**
     * This ignores id. The target must be a TripleFactory.
     */
    override fun apply(p0: Any, p1: Any, p2: Any): Any =
            (target as TripleFactory).invoke(p0, p1, p2) as Triple<*, *, *>

    /**
     * This ignores id and always sets loading to false.
     */
    override fun run() {
        (target as DocsViewModel).state.loading.update(false)
    }
}
