package app.checkout.util

import T.w1_2
import kotlinx.coroutines.CoroutineScope

class CollectSuspendLambda(private val state: w1_2) {

    suspend operator fun invoke(context: CoroutineScope) {
        // Runs state.show() in the caller's coroutine; context is not read.
        state.show()
    }
}
