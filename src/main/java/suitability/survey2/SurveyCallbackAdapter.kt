/*
 * Routes RxJava callbacks to a wrapped target chosen by an integer kind. Each of the three
 * interface methods switches on kind, casts target to the type that kind expects and calls it. One
 * instance can act as a one-argument mapper, a consumer or a two-argument mapper, but for a given
 * kind only the method matching how it is registered makes sense. In this package, kinds 1, 8, 9,
 * 11 and 15 wrap survey flow and submit functions, so loaded values reach the repository's caches
 * through accept.
 */
package suitability.survey2

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.consumers.ConsumerLambdas
import app.functions.CompletableFunction
import app.handlers.HandlerCallback
import app.handlers.HandlerLambdas
import app.invest.lendercompanies.LcMappers
import app.listeners.ListenerLambdas
import app.dispatch3.DualInputMapper
import app.observers.ObserverLambdas
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView

class SurveyCallbackAdapter(
    val target: Any,
    val kind: Int,
) : Function<Any, Any>, Consumer<Any>, BiFunction<Any, Any, Any> {
    /**
     * Kinds 2, 3, 5, 6, 7, 13 and 14 all forward to a SurveyFlowFunction. If target is not of the
     * cast type, the cast throws ClassCastException instead of falling through to another branch.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            0 -> (target as CompletableFunction).invoke(value)
            1 -> (target as LcMappers).invoke(value)
            2 -> (target as SurveyFlowFunction).invoke(value)
            3 -> (target as SurveyFlowFunction).invoke(value)
            4 -> (target as SurveySubmitFunction).invoke(value)
            5 -> (target as SurveyFlowFunction).invoke(value)
            6 -> (target as SurveyFlowFunction).invoke(value)
            7 -> (target as SurveyFlowFunction).invoke(value)
            13 -> (target as SurveyFlowFunction).invoke(value)
            14 -> (target as SurveyFlowFunction).invoke(value)
            15 -> (target as SurveySubmitFunction).invoke(value)
            else -> (target as HandlerLambdas).invoke(value)
        }
    }

    override fun apply(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return when (kind) {
            10 -> (target as DualInputMapper).invoke(p1, p2)
            12 -> (target as DualInputMapper).invoke(p1, p2)
            // Clicks the biometry button only when both inputs are true, so (true, false) does
            // nothing. The result is Unit either way, and a null or non-Boolean input fails the
            // cast.
            16 -> {
                val first = p1 as Boolean
                val second = p2 as Boolean
                if (first && second) {
                    (target as PinKeyboardView).biometryBtn.performClick()
                }
                Unit
            }
            else -> (target as DualInputMapper).invoke(p1, p2)
        }
    }

    override fun accept(value: Any?) {
        // Any kind not listed here, including kinds the apply methods use, is treated as a
        // HandlerLambdas target.
        when (kind) {
            8 -> {
                (target as SurveyFlowFunction).invoke(value)
            }
            9 -> {
                val callback = target as SurveyFlowFunction
                callback.invoke(value)
            }

            11 -> {
                (target as SurveyFlowFunction).invoke(value)
            }

            17 -> {
                (target as ListenerLambdas).invoke(value)
            }

            18 -> {
                (target as ObserverLambdas).invoke(value)
            }
            19 -> {
                (target as ObserverLambdas).invoke(value)
            }
            21 -> {
                (target as ConsumerLambdas).invoke(value)
            }

            22 -> {
                (target as ConsumerLambdas).invoke(value)
            }
            23 -> {
                (target as ConsumerLambdas).invoke(value)
            }

            24 -> {
                (target as ConsumerLambdas).invoke(value)
            }
            25 -> {
                (target as HandlerCallback).invoke(value)
            }
            else -> {
                (target as HandlerLambdas).invoke(value)
            }
        }
    }
}
