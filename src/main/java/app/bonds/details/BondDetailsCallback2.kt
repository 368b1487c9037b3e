package app.bonds.details

import timber.log.Timber as d_2
import Df.j
import Df.i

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
                d_2.e(cause, "BondDetailsViewModel failed")
                viewModel.stateStream.j(null, ErrorUiState(false))
            }
            1 -> {
                viewModel.stateStream.j(null, ErrorUiState(true))
            }
            2 -> {
                val current = viewModel.stateStream.value
                // Only loaded content has an event to clear; any other current state returns early
                // and is left as it is.
                val content = current as? BondContent ?: return
                viewModel.stateStream.j(null, content.copy(event = null))
            }
            3 -> {
                viewModel.stateStream.j(null, LoadingUiState.INSTANCE)
            }
            4 -> {
                // Loaded details need no handling here.
            }
            else -> {
                viewModel.stateStream.i(payload as BondContent)
            }
        }
    }
}
