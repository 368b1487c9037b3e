/*
 * Adapts assorted callback objects to RxJava's Function, Consumer and Predicate interfaces, so one
 * class can serve wherever a mapper, a consumer or a predicate is expected. Each instance pairs a
 * target with a kind. apply and accept switch on kind to cast the target and call invoke, and
 * apply also casts the result to the type its caller needs: SingleSource, Pair, List or
 * Completable.
 */
package app.strategy

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import app.auth.SessionTokenMapper
import app.di.StrategyEditCallback
import app.di.StrategyEditFunction
import app.dispatch3.SingleInputMapper
import app.login.challenge.ChallengeDialogActions
import app.login.challenge.ChallengePinActions
import app.twofactor2.SmsTwoFactorToggle
import app.welcome.WelcomeNavigationAction
import df.f_2

/**
 * Routes each interface call to target according to kind. Target must have the type that kind
 * expects, or the cast throws. Kind 0 takes any one-argument function (the creation request that
 * DradaNorBinding2 builds). Kinds 6, 7 and 9 and the camera completer stand in
 * DelegatingCallbackOutlines.kt.
 */
class DelegatingCallback(
    private val target: Any,
    private val kind: Int,
) : Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any>, Predicate<Any> {
    /**
     * Any kind without its own branch falls through to the SmsTwoFactorToggle cast, so a wrong
     * kind fails with a cast exception at call time.
     */
    override fun apply(value: Any): Any = when (kind) {
        // The target's parameter type is not checked, so a function that expects a different input
        // fails only when it is invoked.
        0 -> (target as (Any?) -> Any?).invoke(value) as SingleSource<*>

        1 -> (target as StrategyRequest).invoke(value) as SingleSource<*>

        // The target's result must be a Pair, or this cast throws.
        10 -> (target as SingleInputMapper).invoke(value) as Pair<*, *>

        13 -> (target as StrategyEditCallback).invoke(value) as List<*>

        19 -> (target as ChallengePinActions).invoke(value) as io.reactivex.rxjava3.core.Completable

        22 -> (target as ChallengePinActions).invoke(value) as io.reactivex.rxjava3.core.Completable

        // Kind 23 runs the edit function only for its side effect and discards its result.
        23 -> {
            (target as StrategyEditFunction).invoke(value)
            // Returns f_2.b in place of the function's result.
            f_2.b
        }

        27 -> (target as SessionTokenMapper).invoke(value) as SingleSource<*>

        28 -> (target as SessionTokenMapper).invoke(value) as SingleSource<*>

        else -> (target as SmsTwoFactorToggle).invoke(value) as io.reactivex.rxjava3.core.Completable
    }

    override fun accept(value: Any) {
        // Kinds 2 to 5 share one target type, as do 11, 12 and 14, and 15 to 18. Every other kind
        // treats the target as ChallengePinActions.
        when (kind) {
            2 -> (target as WelcomeNavigationAction).invoke(value)

            3 -> (target as WelcomeNavigationAction).invoke(value)

            4 -> (target as WelcomeNavigationAction).invoke(value)

            5 -> (target as WelcomeNavigationAction).invoke(value)

            11 -> (target as StrategyEditCallback).invoke(value)

            12 -> (target as StrategyEditCallback).invoke(value)

            14 -> (target as StrategyEditCallback).invoke(value)

            15 -> (target as ChallengeDialogActions).invoke(value)

            16 -> (target as ChallengeDialogActions).invoke(value)

            17 -> (target as ChallengeDialogActions).invoke(value)

            18 -> (target as ChallengeDialogActions).invoke(value)

            21 -> (target as ChallengePinActions).invoke(value)

            24 -> (target as ChallengePinActions).invoke(value)

            else -> (target as ChallengePinActions).invoke(value)
        }
    }

    /**
     * test ignores kind: the target must be a StrategyEditFunction whose result is a Boolean, or a
     * cast throws.
     */
    override fun test(value: Any): Boolean = (target as StrategyEditFunction).invoke(value) as Boolean
}
