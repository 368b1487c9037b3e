package app.bonds2

import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.product.config.ZalviZa

/**
 * Stream callbacks of [BondsViewModel]; [kind] 0 handles a retry click, any other kind
 * routes a loaded [ZalviZa] to the dashboard or the landing screen.
 */
class BondsStateHandler(
    val viewModel: BondsViewModel,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                val unit = it as Unit
                // Each retry click shows the error state. It reuses the view model's own click
                // subject, so further clicks keep feeding retries.
                viewModel.ui.value = ErrorState(viewModel.tryAgainClicks)
            }

            else -> {
                val config = it as ZalviZa
                val initialArgs =
                    BondsArgs(
                        viewModel.args.accountId,
                        config,
                    )
                // Invested accounts go to the dashboard and all others to landing. Both get the
                // original account id plus the loaded config.
                if (config.hasInvested) {
                    viewModel.toDashboard.accept(initialArgs)
                } else {
                    viewModel.toLanding.accept(initialArgs)
                }
            }
        }
        return Unit
    }
}
