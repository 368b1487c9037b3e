package app.checkout.util

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class CollectSuspendLambda(private val state: SheetState) {

    suspend operator fun invoke(context: CoroutineScope) {
        // Runs state.show() in the caller's coroutine; context is not read.
        state.show()
    }
}
