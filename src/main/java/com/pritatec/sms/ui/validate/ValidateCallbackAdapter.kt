/*
 * Bridges plain callbacks to the RxJava Function, Consumer, Predicate and Action interfaces, so
 * one object can be passed wherever any of them is expected. Each entry point casts the untyped
 * target by type and forwards the value to its invoke. A target of the wrong kind fails with
 * ClassCastException only when a call arrives. test and run ignore type.
 */
package com.pritatec.sms.ui.validate

import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.core.ui.signup.ExpandableTextFieldView
import invest.dradanor.ui.SlidingMiscMapper
import invest.dradanor.ui.SlidingStrategyMapper
import data.remote.ApiTokenFunction
import Te.c

/**
 * Adapts a wrapped callback to the Rx function, consumer, action and predicate interfaces;
 * [type] selects which callback is invoked.
 */
class ValidateCallbackAdapter(
    val target: Any,
    val type: Int
) : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Predicate<Any>, io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Action {

    /**
     * Types 4 and 8 go to a ValidateViewModelHandler, 15 and 18 to a SlidingStrategyMapper, and 21
     * to 28 plus every unlisted type to an ApiTokenFunction; the trailing !! throws on a null
     * result, which RxJava functions may not return.
     */
    override fun apply(obj: Any): Any {
        return when (type) {
            4 -> (target as ValidateViewModelHandler).invoke(obj)
            8 -> (target as ValidateViewModelHandler).invoke(obj)
            15 -> (target as SlidingStrategyMapper).invoke(obj)
            18 -> (target as SlidingStrategyMapper).invoke(obj)
            21 -> (target as ApiTokenFunction).invoke(obj)
            22 -> (target as ApiTokenFunction).invoke(obj)
            23 -> (target as ApiTokenFunction).invoke(obj)
            24 -> (target as ApiTokenFunction).invoke(obj)
            25 -> (target as ApiTokenFunction).invoke(obj)
            26 -> (target as ApiTokenFunction).invoke(obj)
            27 -> (target as ApiTokenFunction).invoke(obj)
            28 -> (target as ApiTokenFunction).invoke(obj)
            else -> (target as ApiTokenFunction).invoke(obj)
        }!!
    }

    override fun accept(obj: Any) {
        val target = this.target
        // Types 0, 10 to 13 and 19 call the target as a one-argument lambda; 1, 3, 5, 7 and 9 call
        // a ValidateViewModelHandler; 14, 16 and 17 call a SlidingMiscMapper; any other type calls
        // a SlidingStrategyMapper. The returned value is dropped.
        when (type) {
            0 -> (target as (Any?) -> Any?).invoke(obj)
            1 -> (target as ValidateViewModelHandler).invoke(obj)
            3 -> (target as ValidateViewModelHandler).invoke(obj)
            5 -> (target as ValidateViewModelHandler).invoke(obj)
            7 -> (target as ValidateViewModelHandler).invoke(obj)
            9 -> (target as ValidateViewModelHandler).invoke(obj)
            10 -> (target as (Any?) -> Any?).invoke(obj)
            11 -> {
                val defaultState = ExpandableTextFieldView.DEFAULT_STYLE
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(obj)
            }
            @Suppress("UNCHECKED_CAST")
            12, 13 -> (target as (Any?) -> Any?).invoke(obj)
            14 -> (target as SlidingMiscMapper).invoke(obj)
            16 -> (target as SlidingMiscMapper).invoke(obj)
            17 -> (target as SlidingMiscMapper).invoke(obj)
            19 -> (target as (Any?) -> Any?).invoke(obj)
            else -> (target as SlidingStrategyMapper).invoke(obj)
        }
    }

    override fun test(obj: Any): Boolean {
        // The target is always treated as ConfirmPinLambdas, and its result must be a Boolean or
        // the cast throws.
        return (target as ConfirmPinLambdas).invoke(obj) as Boolean
    }

    override fun run() {
        val viewModel = target as ValidateCodeViewModel
        // The target is always treated as ValidateCodeViewModel. The error flag is cleared before
        // c is called on successSubject, the same order as the completion path of
        // ValidateViewModelHandler type 2.
        viewModel.state.error.set(false)
        viewModel.successSubject.c(Unit)
    }
}
