/*
 * Reacts to the main view model's streams. Kind 0 handles a try-again tap, and any other kind
 * handles a loaded ETF configuration by writing into the view model's ui flow or firing its
 * navigation events.
 */
package app.etfs.navigation

import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs
import com.pritatec.etfs.ui.landing.TorraNoArgs
import com.pritatec.product.config.EtfConfig
import Df.j as updateState
import com.pritatec.invest.strategy.ui.overview.changes

/**
 * @see EtfsMainViewModel
 */
class EtfsMainConfigHandler(
    val viewModel: EtfsMainViewModel,
    val kind: Int
) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? = when (kind) {
        0 -> {
            // Shows the error state with retrying set, so the screen reflects the retry until the
            // next configuration is handled.
            p1 as Unit
            viewModel.ui.updateState(
                null,
                EtfsErrorState(
                    retrying = true,
                    tryAgainClicks = viewModel.tryAgainClicks
                )
            )
            Unit
        }
        else -> p1.let {
            val config = it as EtfConfig

            with(viewModel) {
                when (config.maintenance) {
                    true -> {
                        ui.updateState(
                            null,
                            EtfsErrorState(
                                tryAgainClicks = tryAgainClicks,
                                retrying = false
                            )
                        )
                    }
                    false -> {
                        // If the screen was opened with a configuration in maintenance and the new
                        // one is not, a data-change signal is emitted.
                        if (args.config.maintenance) {
                            dataChangesPublisher.changes.onNext(Unit)
                        }

                        // The two flags are checked independently. If both are true, both
                        // navigations fire; if neither is, no event is sent and the ui state stays
                        // as it was.
                        if (config.alreadyInvested) {
                            toDashboard.onNext(
                                EtfsDashboardArgs(
                                    accountId = args.accountId,
                                    config = config
                                )
                            )
                        }

                        if (config.neverInvested) {
                            toLanding.onNext(TorraNoArgs(accountId = args.accountId))
                        }
                    }
                }
            }
            Unit
        }
    }

}
