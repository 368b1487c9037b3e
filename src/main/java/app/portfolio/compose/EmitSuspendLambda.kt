package app.portfolio.compose

import T.w1_2

/**
 * Binds a string callback to its argument together with a w1_2 collector.
 */
internal class EmitSuspendLambda(
    private val absolute: (String) -> Unit,
    private val context: String,
    private val collector: w1_2
) {
    /**
     * absolute is called before collector.hide(), in that order.
     */
    suspend fun run() {
        absolute(context)
        collector.hide()
    }

}
