package app.checkout.util

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope

class LoadingSuspendLambda(private val state: SheetState) {

    suspend operator fun invoke(context: CoroutineScope) {
        // Animates the sheet's draggable state to SheetValue.Expanded at its last velocity
        // (SheetState.expand); context is not read.
        state.expand()
    }
}
