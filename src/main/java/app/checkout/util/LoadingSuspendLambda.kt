package app.checkout.util

import T.w1_2
import T.x1_2
import kotlinx.coroutines.CoroutineScope

class LoadingSuspendLambda(private val state: w1_2) {

    suspend operator fun invoke(context: CoroutineScope) {
        val sheetState = state.c
        // Passes x1_2.Expanded and sheetState.k.t() to a_2.b; context is not read.
        androidx.compose.material3.internal.a_2.b(sheetState, x1_2.Expanded, sheetState.k.t())
    }
}
