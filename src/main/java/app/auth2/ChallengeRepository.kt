/*
 * Holds the current challenge and starts loading it through a kind-0 ChallengeFetchFunction.
 */
package app.auth2

import bridges.FunctionBridge
import app.events.GlobalErrorHandler
import app.session.Authenticator
import com.pritatec.data.common.model.ChallengeDO
import sources.UnitCallable
import java.util.concurrent.atomic.AtomicReference

class ChallengeRepository(
    val authenticator: Authenticator,
    val globalErrorHandler: GlobalErrorHandler
) {
    /**
     * AtomicReference lets fetch steps on other threads store and read the challenge without
     * locks; null means that no challenge is cached.
     */
    val currentChallenge = AtomicReference<ChallengeDO?>(null)

    fun loadChallenge(): hf.f_2 {
        val trigger = gf.g_2(UnitCallable(1), 2)
        val fetchChallenge = ChallengeFetchFunction(this, 0)
        return hf.f_2(trigger, FunctionBridge(fetchChallenge, 24), 0)
    }
}
