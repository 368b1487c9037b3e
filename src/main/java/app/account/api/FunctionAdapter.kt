/*
 * Wraps a Kotlin function so it can be passed where a Mapper, Combiner or Receiver is expected;
 * the interface the caller uses decides which method runs, and kind only changes behaviour inside
 * single-argument apply. In AccountDataSource, kind 4 wraps ErrorMapper kind 2, so apply(token)
 * forwards the token to it.
 */
package app.account.api

import app.compose.Error as ErrorState
import app.compose.DepositViewModel as ProductInvestViewModel
import app.functions.Combiner
import app.functions.Mapper
import app.functions.Receiver
import logging.Logger
import app.ui.compose.PortfolioContentSummary

/**
 * Bridges Kotlin function objects to the single-method [Mapper], [Combiner] and [Receiver]
 * interfaces; [kind] selects the wrapped behaviour.
 */
class FunctionAdapter(val target: Any, val kind: Int) :
    Mapper<Any, Any>, Combiner<Any, Any, Any>, Receiver<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any): Any = when (kind) {
        0 -> (target as (Any) -> Any)(p1)
        1 -> (target as (Any) -> Any)(p1)
        2 -> (target as (Any) -> Any)(p1)
        3 -> (target as (Any) -> Any)(p1)
        4 -> (target as (Any) -> Any)(p1)
        5 -> (target as (Any) -> PortfolioContentSummary)(p1)
        9 -> (target as (Any) -> Any)(p1)
        // Kind 10 expects the view model as target and a Throwable: it logs it and returns a
        // non-retrying error state with the view model's subject as retry clicks.
        10 -> { val e = p1 as Throwable; Logger.e(e, "ProductInvestViewModel failed")
            (target as ProductInvestViewModel).run { ErrorState(failureMapper.hintFor(args.action), retrying = false, tryAgainClicks = subject) }
        }
        14 -> (target as (Any) -> Any)(p1)
        15 -> (target as (Any) -> Any)(p1)
        17 -> (target as (Any) -> Any)(p1)
        18 -> (target as (Any) -> Any)(p1)
        else -> (target as (Any) -> Any)(p1)
    }
    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any, p2: Any): Any = (target as (Any, Any) -> Any)(p1, p2)
    @Suppress("UNCHECKED_CAST")
    override fun accept(p1: Any?) {
        when (kind) {
            6 -> (target as (Any?) -> Unit)(p1)
            7 -> (target as (Any?) -> Unit)(p1)
            8 -> (target as (Any?) -> Unit)(p1)
            11 -> (target as (Any?) -> Unit)(p1)
            12 -> (target as (Any?) -> Unit)(p1)
            13 -> (target as (Any?) -> Unit)(p1)
            16 -> (target as (Any?) -> Unit)(p1)
            19 -> (target as (Any?) -> Unit)(p1)
            22 -> (target as (Any?) -> Unit)(p1)
            23 -> (target as (Any?) -> Unit)(p1)
            24 -> (target as (Any?) -> Unit)(p1)
            25 -> (target as (Any?) -> Unit)(p1)
            26 -> (target as (Any?) -> Unit)(p1)
            27 -> (target as (Any?) -> Unit)(p1)
            28 -> (target as (Any?) -> Unit)(p1)
            else -> (target as (Any?) -> Unit)(p1)
        }
    }
}
