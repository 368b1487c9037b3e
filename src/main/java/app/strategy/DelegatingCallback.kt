package app.strategy

import io.reactivex.rxjava3.core.SingleSource as q_2
import io.reactivex.rxjava3.functions.Function as g_2
import io.reactivex.rxjava3.functions.Predicate as h_2
import app.auth.SessionTokenMapper
import app.di.DiCallback
import app.di.StrategyEditCallback
import app.di.StrategyEditFunction
import app.dispatch3.ParameterizedLambda
import app.dispatch3.SingleInputMapper
import app.login.challenge.ChallengeDialogActions
import app.login.challenge.ChallengePinActions
import app.twofactor2.SmsTwoFactorToggle
import app.welcome.WelcomeCallback
import app.welcome.WelcomeNavigationAction
import com.garsavex.sdk.camera.core.impl.DeferrableSurface
import df.f_2
import k1.i
import k1.j_2

/**
 * Routes each interface call to target according to kind. Target must have the type that kind
 * expects, or the cast throws.
 */
class DelegatingCallback(
    private val target: Any,
    private val kind: Int,
) : g_2<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any>, j_2, h_2<Any> {
    /**
     * Any kind not listed falls to SmsTwoFactorToggle. Each branch casts the result to the type
     * its caller expects.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> (target as ParameterizedLambda).invoke(value) as q_2<*>

        1 -> (target as StrategyRequest).invoke(value) as q_2<*>

        10 -> (target as SingleInputMapper).invoke(value) as Pair<*, *>

        13 -> (target as StrategyEditCallback).invoke(value) as List<*>

        19 -> (target as ChallengePinActions).invoke(value) as io.reactivex.rxjava3.core.Completable

        22 -> (target as ChallengePinActions).invoke(value) as io.reactivex.rxjava3.core.Completable

        // Kind 23 discards the function's result and returns f_2.c in its place.
        23 -> {
            (target as StrategyEditFunction).invoke(value)
            f_2.c
        }

        27 -> (target as SessionTokenMapper).invoke(value) as q_2<*>

        28 -> (target as SessionTokenMapper).invoke(value) as q_2<*>

        else -> (target as SmsTwoFactorToggle).invoke(value) as io.reactivex.rxjava3.core.Completable
    }

    /**
     * Ignores kind, so target must be a DeferrableSurface whatever kind was given.
     */
    override fun attachCompleter(value: i): Any? = DeferrableSurface.b(target as DeferrableSurface, value)

    /**
     * Side-effect only. Any kind not listed goes to ChallengePinActions.
     */
    override fun accept(value: Any?) {
        when (kind) {
            2 -> (target as WelcomeNavigationAction).invoke(value)

            3 -> (target as WelcomeNavigationAction).invoke(value)

            4 -> (target as WelcomeNavigationAction).invoke(value)

            5 -> (target as WelcomeNavigationAction).invoke(value)

            6 -> (target as WelcomeCallback).invoke(value)

            7 -> (target as WelcomeCallback).invoke(value)

            9 -> (target as DiCallback).invoke(value)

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
     * Ignores kind. The function's result must be a Boolean or the cast throws.
     */
    override fun test(value: Any?): Boolean = (target as StrategyEditFunction).invoke(value) as Boolean
}
