package app.bonds.details

import timber.log.Timber

/**
 * Callback lambda bound to [viewModel]; [selector] picks the action it performs.
 */
class BondDetailsCallback2(
    val viewModel: BondDetailsViewModel,
    val selector: Int,
) : (Any) -> Unit {
    /**
     * Selector 0 needs a Throwable payload and the fallback needs BondContent; any other payload
     * type makes the cast throw ClassCastException.
     */
    override fun invoke(payload: Any) {
        when (selector) {
            0 -> {
                val cause = payload as Throwable
                Timber.e(cause, "BondDetailsViewModel failed")
                viewModel.stateStore.value = RetryableErrorUiState(false)
            }
            1 -> {
                viewModel.stateStore.value = RetryableErrorUiState(true)
            }
            2 -> {
                val current = viewModel.stateStore.value
                // Only loaded content has a refresh mark to clear; any other current state returns early
                // and is left as it is.
                val content = current as? BondContent ?: return
                viewModel.stateStore.value = content.copy(isRefreshing = false)
            }
            3 -> {
                viewModel.stateStore.value = LoadingUiState.INSTANCE
            }
            4 -> {
                // Loaded details need no handling here.
            }
            else -> {
                viewModel.stateStore.value = payload as BondContent
            }
        }
    }
}
