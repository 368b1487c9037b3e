/*
 * Lets one target object serve as several callback interfaces at once, with the integer kind
 * choosing which cast and call each callback makes. Callers pair a target with a kind, and apply,
 * accept, attachCompleter and analyze then cast target to the type that kind expects and forward
 * the argument. A mismatched pair therefore fails with ClassCastException only when a callback
 * runs, not at construction. No state is kept besides the two constructor values, so the callbacks
 * can be called in any order.
 */
package app.adapter

import app.bonds2.BondsMainActions
import app.bonds2.BondsStateHandler
import app.bonds2.BondsViewModel
import app.dispatch3.SingleInputMapper
import data.portfolio.AccountRequest
import data.portfolio.AmountRequest
import data.portfolio.ErrorMapper
import data.portfolio.PortfolioAction
import k1.i
import k1.j_2
import com.pritatec.product.config.ZalviZa
import com.garsavex.sdk.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import com.garsavex.sdk.camera.core.ImageAnalysis
import com.garsavex.sdk.camera.core.ImageProxy
import functions.ValueConsumer
import functions.Function9
import org.reactivestreams.Publisher
import reactive.AuthCompletable
import logging.Logger

class TaggedAdapter(val target: Any, val kind: Int) :
    j_2, ValueConsumer<Any?>, Function9<Any?, Any?>, ImageAnalysis.Analyzer {

    /**
     * Kinds 4 to 27 each name a target type and an expected result type, and any other kind falls
     * to the AmountRequest branch. Branches that use t!! throw NullPointerException on a null
     * input. The casts on the result throw ClassCastException if the call returns another type.
     * For example, kind 12 passes t as a String to AccountRequest and expects a Publisher back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? = when (kind) {
        4 -> (target as SingleInputMapper).invoke(t!!) as ZalviZa
        // Kind 5 handles an error: it logs the throwable and returns the view model's config
        // instead of rethrowing.
        5 -> { val e = t as Throwable
            Logger.instance.e(e, "BondsMainViewModel failed")
            (target as BondsViewModel).configProvider.getConfig()
        }
        8 -> (target as SingleInputMapper).invoke(t!!)
        9 -> (target as ErrorMapper).invoke(t!!) as AuthCompletable
        10 -> (target as AmountRequest).invoke(t as String) as AuthCompletable
        11 -> (target as ErrorMapper).invoke(t!!) as AuthCompletable
        12 -> (target as AccountRequest).invoke(t as String) as Publisher<*>
        13 -> (target as ErrorMapper).invoke(t!!) as Publisher<*>
        14 -> (target as PortfolioAction).invoke(t as String) as AuthCompletable
        15 -> (target as PortfolioAction).invoke(t as String) as AuthCompletable
        16 -> (target as ErrorMapper).invoke(t!!) as AuthCompletable
        17 -> (target as PortfolioAction).invoke(t as String) as Publisher<*>
        18 -> (target as ErrorMapper).invoke(t!!) as Publisher<*>
        19 -> (target as ErrorMapper).invoke(t!!) as Publisher<*>
        20 -> (target as ErrorMapper).invoke(t!!) as Publisher<*>
        21 -> (target as PortfolioAction).invoke(t as String) as Publisher<*>
        22 -> (target as ErrorMapper).invoke(t!!) as Publisher<*>
        23 -> (target as PortfolioAction).invoke(t as String) as Publisher<*>
        24 -> (target as ErrorMapper).invoke(t!!) as Publisher<*>
        25 -> (target as ErrorMapper).invoke(t!!) as AuthCompletable
        26 -> (target as PortfolioAction).invoke(t as String) as AuthCompletable
        27 -> (target as ErrorMapper).invoke(t!!) as AuthCompletable
        else -> (target as AmountRequest).invoke(t as String) as AuthCompletable
    }

    /**
     * Ignores kind and always casts target to WaitForRepeatingRequestStart before forwarding the
     * completer.
     */
    override fun attachCompleter(completer: i): Any? =
        WaitForRepeatingRequestStart.b(target as WaitForRepeatingRequestStart, completer)

    /**
     * Kinds 2 and 3 reach BondsMainActions; kind 6 and every other kind cast target to
     * BondsStateHandler.
     */
    override fun accept(t: Any?) {
        when (kind) {
            2 -> (target as BondsMainActions).invoke(t)
            3 -> (target as BondsMainActions).invoke(t)
            6 -> (target as BondsStateHandler).invoke(t)
            else -> (target as BondsStateHandler).invoke(t)
        }
    }

    /**
     * Ignores kind and passes the target, cast to an analyzer, together with the frame.
     */
    override fun analyze(image: ImageProxy) {
        ImageAnalysis.a(target as ImageAnalysis.Analyzer, image)
    }
}
