/*
 * Holds the inputs and services for the buy confirmation and exposes its display state.
 * ConfirmClickAction reads the schedulers, repository, publisher and args from this class.
 */
package lanvilio

import kotlinx.coroutines.flow.MutableStateFlow
import app.analytics4.AnalyticsTracker
import app.provider.StrategyLazyHolder
import app.remote.Dependencies
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationArgs

class LanviLioConfirmationViewModel(
    val schedulers: SchedulerProvider,
    val repository: Dependencies,
    mapper: ConfirmDependencies,
    val analytics: AnalyticsTracker,
    val dataChangesPublisher: StrategyLazyHolder,
    val args: LanviLioConfirmationArgs,
) : BaseViewModel() {

    /**
     * Built once at construction from args. The mapper is used only here and is not kept as a
     * property.
     */
    val uiState = MutableStateFlow(
        LanviLioConfirmationUiState(
            amount = mapper.currencyFormatter.formatCurrencyAmount(args.amount),
            dynamicRebalancing = mapper.strings.getString(args.dynamicRebalancing.labelRes),
        )
    )

}
