/*
 * Each write in modes 0 and 1 goes through compareAndSet, with the value just read as the expected
 * one, so a state set in between is not overwritten.
 */
package app.melvito.main

import app.dialog.model.DialogModel

// Mode 0 shows a retrying error, mode 1 marks the content as refreshing, any other mode publishes the given state.
class LandingCallbacks(
    val viewModel: MelviToMainViewModel,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        when(mode) {
            0 -> {
                // If the current state is already an error, its dialog is kept; otherwise
                // DialogModel.DEFAULT is used.
                val current = viewModel.stateRelay.value
                val error = current as? ErrorState
                viewModel.stateRelay.compareAndSet(
                    current,
                    ErrorState(
                        error = error?.error ?: DialogModel.DEFAULT,
                        tryAgainClicks = viewModel.loadRequests,
                        retrying = true
                    )

                )
            }
            // Nothing happens unless the current state is content.
            1 -> (viewModel.stateRelay.value as? ContentState)?.let {
                viewModel.stateRelay.compareAndSet(
                    it,
                    it.copy(isRefreshing = true)
                )
            }
            else -> viewModel.stateRelay.value = any as CombinedState
        }
        // Unit is always returned, so the class fits the (Any?) -> Any? type.
        return Unit
    }
}
