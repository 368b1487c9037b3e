package app.portfolio.compose

import androidx.compose.material3.SheetState
/**
 * Binds a string callback to its argument together with a SheetState collector.
 */
internal class EmitSuspendLambda(
    private val absolute: (String) -> Unit,
    private val context: String,
    private val collector: SheetState
) {
    /**
     * absolute is called before collector.hide(), in that order.
     */
    suspend fun run() {
        absolute(context)
        collector.hide()
    }

}
