package app.dispatch3

import app.account.api.AccountTokenRequest
import app.account.api.ErrorMapper
import app.account.api.HistoryRequest

// Exposes a wrapped Kotlin function as a one- or two-argument callback; kind tells which function class is wrapped.
class FunctionAdapter(
        @JvmField val function: Function<*>,
        @JvmField val kind: Int
) : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> {
    /**
     * Each kind must match the class actually wrapped, or the cast throws. Kinds 10, 11 and 14 are
     * missing here because BondsLoader builds them around its two-argument merges, which are
     * called through apply.
     */
    override fun apply(v: Any): Any = when (kind) {
        0 -> (function as ErrorHandler).invoke(v)
        1 -> (function as BondsLoader).invoke(v)
        2 -> (function as ErrorHandler).invoke(v)
        3 -> (function as BondsLoader).invoke(v)
        4 -> (function as ErrorHandler).invoke(v)
        5 -> (function as (Any?) -> Any?).invoke(v)
        6 -> (function as BondsLoader).invoke(v)
        7 -> (function as ErrorHandler).invoke(v)
        8 -> (function as (Any?) -> Any?).invoke(v)
        9 -> (function as ErrorHandler).invoke(v)
        12 -> (function as (Any) -> Any?).invoke(v)
        13 -> (function as (Any) -> Any?).invoke(v)
        15 -> (function as ErrorHandler).invoke(v)
        16 -> (function as (Any?) -> Any?).invoke(v)
        17 -> (function as ErrorHandler).invoke(v)
        18 -> (function as BondsLoader).invoke(v)
        19 -> (function as ErrorMapper).invoke(v)
        20 -> (function as AccountTokenRequest).invoke(v as String)
        21 -> (function as ErrorMapper).invoke(v)
        22 -> (function as ErrorMapper).invoke(v)
        23 -> (function as ErrorMapper).invoke(v)
        24 -> (function as AccountTokenRequest).invoke(v as String)
        25 -> (function as HistoryRequest).invoke(v as String)
        26 -> (function as ErrorMapper).invoke(v)
        27 -> (function as HistoryRequest).invoke(v as String)
        28 -> (function as ErrorMapper).invoke(v)
        else -> (function as HistoryRequest).invoke(v as String)
    } as Any

    /**
     * Every kind here calls a two-argument function (a DualInputMapper or BondsLoader's merge
     * lambdas), so only two-argument adapters should reach apply.
     */
    override fun apply(v: Any, w: Any): Any = when (kind) {
        10 -> (function as (Any, Any) -> Any?).invoke(v, w)
        11 -> (function as (Any, Any) -> Any?).invoke(v, w)
        else -> (function as (Any, Any) -> Any?).invoke(v, w)
    } as Any
}
