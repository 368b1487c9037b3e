package app.checkout.util

import T.w1_2
import T.x1_2
import kotlinx.coroutines.CoroutineScope

class LoadingSuspendLambda(private val state: w1_2) {

    suspend operator fun invoke(context: CoroutineScope) {
        // Animates the sheet's draggable state to x1_2.Expanded at its last velocity
        // (SheetState.expand); context is not read.
        state.expand()
    }
}
