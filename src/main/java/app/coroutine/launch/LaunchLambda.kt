/*
 * Runs pointer handlers in one coroutineScope, which returns only after every child ends. For each
 * callback that is not null it launches a separate child coroutine: onSuccess feeds a tap
 * detector's press handler, and onFailure reaches observeWith along with onSuccess.
 */
package app.coroutine.launch

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.dispatch.LcAdvancedFilterFragmentBinding
import app.dispatch.observeWith
import app.format.AmountFormatter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class LaunchLambda(
    private val onSuccess: ((AmountFormatter?) -> Unit)?,
    private val onFailure: ((Any?, Any?) -> Unit)?
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(flow: PointerInputScope) {
        coroutineScope {
            // A null callback starts no coroutine, so with both null invoke returns at once.
            onSuccess?.let { value ->
                launch {
                    flow.detectTapGestures(onPress = TimestampedSuspendLambda(value))
                }
            }
            onFailure?.let { value ->
                launch {
                    flow.observeWith(BondDetailsMapper(LcAdvancedFilterFragmentBinding(8, onSuccess, value)))
                }
            }
        }
    }
}
