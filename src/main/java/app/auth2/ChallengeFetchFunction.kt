/*
 * Performs one of three challenge steps, chosen by kind: kind 0 fetches, kind 1 reports errors and
 * kind 2 stores the result. Kind 0 builds the kind-1 and kind-2 instances around the same
 * repository.
 */
package app.auth2

import bridges.ConsumerBridge
import bridges.FunctionBridge
import com.pritatec.data.common.model.ChallengeDO
import errors.handleError
import mappers.ResponseMapper
import values.ValueCallable

class ChallengeFetchFunction(
    private val repository: ChallengeRepository,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Reuse the cached challenge, otherwise request a new one and cache it
                val challenge = repository.currentChallenge.get()
                // A cached challenge is reused, and no request is sent.
                if (challenge != null) {
                    gf.g_2(ValueCallable(challenge, 4), 2)
                } else {
                    val response = repository.authenticator.requestChallenge("")
                    val mapped = hf.f_2(response, FunctionBridge(ResponseMapper(17), 27), 1)
                    // The kind-1 copy sends failures to the global error handler, and the kind-2
                    // copy writes the value into currentChallenge, so later calls take the cached
                    // branch.
                    val recovered = hf.f_2(mapped, FunctionBridge(ChallengeFetchFunction(repository, 1), 25), 3)
                    hf.d_2(recovered, ConsumerBridge(ChallengeFetchFunction(repository, 2), 26), 2)
                }
            }
            1 -> repository.globalErrorHandler.handleError(value as Throwable)
            else -> {
                repository.currentChallenge.set(value as ChallengeDO?)
                Unit
            }
        }
    }
}
