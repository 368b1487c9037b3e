/*
 * Pairs the stream that signals moving on with the loading and error content.
 */
package strategy.automated.preload

import io.reactivex.rxjava3.core.Observable

/**
 * Preload UI state.
 */
data class PreloadState(
    val toCreationScreen: Observable<Any>,
    val content: PreloadContent = PreloadContent(),
) {
    override fun toString(): String = "State(toCreationScreen=$toCreationScreen, content=$content)"
}
