/*
 * Builds a suspend handler that awaits one press, consumes it, passes its position to function as
 * an AmountValue, then consumes whatever whenIO returns for the main pass.
 */
package app.ui3

import app.dispatch.whenIO
import app.input.awaitPress
import app.state.InputPass
import app.state.StateScope
import app.values.AmountValue

internal fun scopedSuspendAction(
    function: (AmountValue) -> Unit,
): suspend StateScope.() -> Unit = {
    val change = awaitPress()
    change.consume()
    function(AmountValue(change.position))
    whenIO(InputPass.Main)?.consume()
}
