/*
 * A LoadingState shown as Error in toString, holding a retrying flag and click stream.
 */
package app.realestate

import events.ClickStream

data class ErrorState(
    val retrying: Boolean,
    val tryAgainClicks: ClickStream,
) : LoadingState() {
    override fun toString(): String =
        "Error(retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
