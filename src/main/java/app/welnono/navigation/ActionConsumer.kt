/*
 * Lets one class act as an RxJava Consumer, Function or Action around a target object. accept and
 * apply cast invocationTargetSig to the type that belongs to symbolicClassName and call its invoke
 * with the value, while run ignores the case. The case must match the target's real type, because
 * a mismatch throws ClassCastException only when the call happens, not at construction.
 */
package app.welnono.navigation

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import account.security.SecurityCallback
import account.security.SecurityFragmentAction
import account.security.TwoFactorCallback
import app.security.pin.ExistingPinCallback
import app.security.pin.PinSubmitCallback
import app.branovio.GarsavexCallback
import app.branovio.GarsavexViewModel

// Dispatches to the wrapped callback selected by the case index.
class ActionConsumer(
    val invocationTargetSig: Any,
    val symbolicClassName: Int
) : Consumer<Any>, Function<Any, Any>, Action {

    /**
     * Cases 0–4, 7–10 and 12–27 pick a named type. Cases 5, 6 and 11, negatives, and anything
     * above 27 fall to PinSubmitCallback; for example, case 11 casts the target to
     * PinSubmitCallback.
     */
    override fun accept(obj: Any) {
        when (symbolicClassName) {
            0 -> (invocationTargetSig as BondDetailsMapperImpl).invoke(obj)
            1 -> (invocationTargetSig as BondDetailsMapperImpl).invoke(obj)
            2 -> (invocationTargetSig as BondDetailsMapperImpl).invoke(obj)
            3 -> (invocationTargetSig as BondDetailsMapperImpl).invoke(obj)
            4 -> (invocationTargetSig as BondDetailsMapperImpl).invoke(obj)
            // Generic types are erased, so this cast checks only that the target is a one-argument
            // Kotlin function.
            7 -> (invocationTargetSig as (Any?) -> Any?).invoke(obj)
            8 -> (invocationTargetSig as (Any?) -> Any?).invoke(obj)
            9 -> (invocationTargetSig as (Any?) -> Any?).invoke(obj)
            10 -> (invocationTargetSig as GarsavexCallback).invoke(obj)
            12 -> (invocationTargetSig as GarsavexCallback).invoke(obj)
            13 -> (invocationTargetSig as GarsavexCallback).invoke(obj)
            14 -> (invocationTargetSig as SecurityFragmentAction).invoke(obj)
            15 -> (invocationTargetSig as SecurityFragmentAction).invoke(obj)
            16 -> (invocationTargetSig as SecurityFragmentAction).invoke(obj)
            17 -> (invocationTargetSig as SecurityFragmentAction).invoke(obj)
            18 -> (invocationTargetSig as SecurityFragmentAction).invoke(obj)
            19 -> (invocationTargetSig as SecurityCallback).invoke(obj)
            20 -> (invocationTargetSig as TwoFactorCallback).invoke(obj)
            21 -> (invocationTargetSig as TwoFactorCallback).invoke(obj)
            22 -> (invocationTargetSig as SecurityCallback).invoke(obj)
            23 -> (invocationTargetSig as SecurityCallback).invoke(obj)
            24 -> (invocationTargetSig as SecurityCallback).invoke(obj)
            25 -> (invocationTargetSig as SecurityCallback).invoke(obj)
            26 -> (invocationTargetSig as ExistingPinCallback).invoke(obj)
            27 -> (invocationTargetSig as ExistingPinCallback).invoke(obj)
            else -> (invocationTargetSig as PinSubmitCallback).invoke(obj)
        }
    }

    /**
     * Only cases 5 and 6 use kotlin.time.a_2. Every other case, including those that accept
     * handles, is cast to PinSubmitCallback, and its result is returned.
     */
    override fun apply(obj: Any): Any? {
        when (symbolicClassName) {
            5 -> return (invocationTargetSig as kotlin.time.a_2).invoke(obj)
            6 -> return (invocationTargetSig as kotlin.time.a_2).invoke(obj)
            else -> return (invocationTargetSig as PinSubmitCallback).invoke(obj)
        }
    }

    /**
     * Ignores symbolicClassName. The target must be a GarsavexViewModel, and this only clears its
     * loading flag.
     */
    override fun run() {
        ((invocationTargetSig as GarsavexViewModel).state).loading.set(false)
    }
}
